/*
 * The clicked view is ignored. The listener keeps the fragment passed to its constructor and calls
 * the same handler on every click.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

/**
 * Sends clicks on the move button to SettingsMainFragmentVer2.onMoveClick().
 */
final class Ver2BackClickListener implements View.OnClickListener {
    final SettingsMainFragmentVer2 fragment;

    Ver2BackClickListener(final SettingsMainFragmentVer2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onMoveClick();
    }
}
