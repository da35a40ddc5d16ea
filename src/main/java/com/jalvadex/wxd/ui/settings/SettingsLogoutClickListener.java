/*
 * Click listener that passes every click, whatever view was clicked, to the stored
 * SettingsActivity's onLogoutClick() handler.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class SettingsLogoutClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsLogoutClickListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onLogoutClick();
    }
}
