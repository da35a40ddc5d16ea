package com.jalvadex.wxd.ui.location;

import android.view.View;

/**
 * "返回上一页" in the dialog shown when locating fails: leaves the map screen.
 */
class LocateFailedListener implements View.OnClickListener {

    final MapLocationActivity activity;

    LocateFailedListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
