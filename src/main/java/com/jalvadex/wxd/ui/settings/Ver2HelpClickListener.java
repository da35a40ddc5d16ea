/*
 * Click listener that calls onHelpClick() on the SettingsMainFragmentVer2 given at construction,
 * ignoring which view was clicked.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class Ver2HelpClickListener implements View.OnClickListener {
    final SettingsMainFragmentVer2 fragment;

    Ver2HelpClickListener(final SettingsMainFragmentVer2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onHelpClick();
    }
}
