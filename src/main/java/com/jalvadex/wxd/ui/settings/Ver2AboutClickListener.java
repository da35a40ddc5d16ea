/*
 * Click listener that calls onAboutClick() on the SettingsMainFragmentVer2 given at construction
 * for every click, ignoring the view.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class Ver2AboutClickListener implements View.OnClickListener {
    final SettingsMainFragmentVer2 fragment;

    Ver2AboutClickListener(final SettingsMainFragmentVer2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onAboutClick();
    }
}
