package com.jalvadex.wxd.ui.location;

import android.view.View;

/**
 * "返回上一页" in the dialog shown when locating lands outside China: leaves the map screen.
 */
class OutOfAreaListener implements View.OnClickListener {

    final MapLocationActivity activity;

    OutOfAreaListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
