/*
 * Click listener that sends every click to SettingsActivity.onTestClick() on the activity passed
 * in, ignoring the clicked view.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class SettingsTestRowClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsTestRowClickListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onTestClick();
    }
}
