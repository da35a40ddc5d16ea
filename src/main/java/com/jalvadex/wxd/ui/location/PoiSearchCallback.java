package com.jalvadex.wxd.ui.location;

import com.jalvadex.wxd.base.task.location.PoiSearchListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the places found for a keyword as hints under the search box.
 */
class PoiSearchCallback extends PoiSearchListener {

    final MapLocationActivity activity;
    final String title;

    PoiSearchCallback(MapLocationActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onPoiSearched(JSONObject root) {
        try {
            activity.showHitList(root, title);
        } catch (JSONException e) {
            activity.showToast("搜索不到地址");
        }
    }
}
