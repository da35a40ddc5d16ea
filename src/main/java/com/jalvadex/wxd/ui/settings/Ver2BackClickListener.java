package com.jalvadex.wxd.ui.settings;

import android.view.View;

/**
 * Sends clicks on the back control to SettingsMainFragmentVer2.onBackClick().
 */
final class Ver2BackClickListener implements View.OnClickListener {
    final SettingsMainFragmentVer2 fragment;

    Ver2BackClickListener(final SettingsMainFragmentVer2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackClick();
    }
}
