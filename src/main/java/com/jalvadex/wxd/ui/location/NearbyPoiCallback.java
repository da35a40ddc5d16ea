/*
 * Takes the reply of a nearby-place search and passes it to the activity's showPoiList. If the
 * reply can't be parsed, or the server or network fails, it calls updatePoiVisibility instead. The
 * two error paths then go on to PoiSearchListener's own handling.
 */
package com.jalvadex.wxd.ui.location;

import com.jalvadex.wxd.base.task.location.PoiSearchListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the places around the map centre; when none can be had the list says so.
 */
class NearbyPoiCallback extends PoiSearchListener {

    final MapLocationActivity activity;

    NearbyPoiCallback(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiSearched(JSONObject root) {
        try {
            activity.showPoiList(root);
        } catch (JSONException e) {
            activity.updatePoiVisibility();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.updatePoiVisibility();
        super.onError(errorCode, errorMessage);
    }

    @Override
    public void onNetError(Exception e) {
        activity.updatePoiVisibility();
        super.onNetError(e);
    }
}
