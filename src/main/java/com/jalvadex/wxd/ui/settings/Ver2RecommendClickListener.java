/*
 * Click listener that forwards every click, whatever the view, to onRecommendClick() on the stored
 * SettingsMainFragmentVer2.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class Ver2RecommendClickListener implements View.OnClickListener {
    final SettingsMainFragmentVer2 fragment;

    Ver2RecommendClickListener(final SettingsMainFragmentVer2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onRecommendClick();
    }
}
