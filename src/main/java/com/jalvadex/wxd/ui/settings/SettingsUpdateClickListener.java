/*
 * Click listener that forwards each click to SettingsActivity.clickUpdate(), passing along the
 * clicked view so the handler receives it.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class SettingsUpdateClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsUpdateClickListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickUpdate(v);
    }
}
