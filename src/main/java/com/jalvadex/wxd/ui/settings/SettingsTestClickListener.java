/*
 * Click listener that passes every click, ignoring the clicked view, to the stored
 * SettingsActivity's onTestClick() handler.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class SettingsTestClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsTestClickListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onTestClick();
    }
}
