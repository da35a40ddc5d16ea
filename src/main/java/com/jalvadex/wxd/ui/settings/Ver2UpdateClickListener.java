/*
 * Click listener that calls onUpdateClick() on the SettingsMainFragmentVer2 given at construction,
 * ignoring which view was clicked.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class Ver2UpdateClickListener implements View.OnClickListener {
    final SettingsMainFragmentVer2 fragment;

    Ver2UpdateClickListener(final SettingsMainFragmentVer2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onUpdateClick();
    }
}
