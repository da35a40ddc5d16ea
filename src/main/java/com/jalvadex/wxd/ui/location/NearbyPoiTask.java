/*
 * Asks /ws/geocoder/v1/ for the places near one point and hands the JSON reply to the listener's
 * onPoiSearched. The request parameters come from saveCookies.
 */
package com.jalvadex.wxd.ui.location;

import android.app.Activity;

import com.jalvadex.wxd.base.task.location.LocationTask;
import com.jalvadex.wxd.base.task.location.PoiSearchListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 逆地址解析：某点附近的地点；回复的 result.pois 列出 {title, address, location{lat, lng}}
 */
class NearbyPoiTask extends LocationTask {

    final double lat;
    final double lng;
    final String key;

    NearbyPoiTask(Activity activity, double lat, double lng, String key) {
        super(activity, "/ws/geocoder/v1/", false);
        this.lat = lat;
        this.lng = lng;
        this.key = key;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        ((PoiSearchListener) listener).onPoiSearched(response);
    }

    @Override
    protected void saveCookies(Map<String, Object> params) {
        // Sends "lat,lng"; for example, 39.9 and 116.4 give "39.9,116.4". get_poi is 1, and key is
        // the one given to the constructor.
        params.put("location", lat + "," + lng);
        params.put("get_poi", 1);
        params.put("key", key);
    }
}
