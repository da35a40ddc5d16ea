/*
 * Click listener holding the SettingsActivity given at construction; each click calls its
 * onTestClick(), whatever view fired it.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class SettingsTestItemClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsTestItemClickListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onTestClick();
    }
}
