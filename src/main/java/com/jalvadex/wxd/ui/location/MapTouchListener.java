package com.jalvadex.wxd.ui.location;

import android.view.MotionEvent;
import android.view.View;

/**
 * When a drag of the map ends, the pin at the centre bounces and the places around the new centre
 * are listed. The event is not consumed, so the map still moves.
 */
class MapTouchListener implements View.OnTouchListener {

    final MapLocationActivity activity;

    MapTouchListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.centerLatLng = activity.map.getMapCenter();
            activity.bounceLocationIcon();
            activity.loadPois(activity.centerLatLng);
        }
        return false;
    }
}
