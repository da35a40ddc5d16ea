package com.jalvadex.wxd.ui.location;

import android.view.View;

/**
 * A tap on the cover over the map closes the soft keyboard.
 */
class CoverClickListener implements View.OnClickListener {

    final MapLocationActivity activity;

    CoverClickListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
    }
}
