/*
 * Click listener that forwards each click, regardless of view, to onTestClick() on the
 * SettingsActivity given at construction.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class SettingsTestViewClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsTestViewClickListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onTestClick();
    }
}
