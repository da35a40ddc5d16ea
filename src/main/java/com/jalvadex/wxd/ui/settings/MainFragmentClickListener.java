package com.jalvadex.wxd.ui.settings;

import android.view.View;

/**
 * Sends clicks on the fragment's logout button to SettingsMainFragment.onLogoutButtonClick().
 */
final class MainFragmentClickListener implements View.OnClickListener {
    final SettingsMainFragment fragment;

    MainFragmentClickListener(final SettingsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onLogoutButtonClick();
    }
}
