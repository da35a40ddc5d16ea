/*
 * Restarts locating when tapped, by calling the activity's startLocation; it keeps no state of its
 * own.
 */
package com.jalvadex.wxd.ui.location;

import android.view.View;

/**
 * 重新定位
 */
class LocateClickListener implements View.OnClickListener {

    final MapLocationActivity activity;

    LocateClickListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLocation();
    }
}
