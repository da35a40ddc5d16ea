package com.jalvadex.wxd.ui.location;

import android.text.TextUtils;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.mapsdk.raster.model.LatLng;

/**
 * The located position becomes the map centre (with a marker) and the city searched in; places
 * outside China or a failed fix bring up a dialog.
 */
class MapLocationCallback implements LocationCallback {

    final MapLocationActivity activity;

    MapLocationCallback(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationSuccess(TencentLocation location) {
        activity.locationHelper.release();
        if (!isInChina(location.getLatitude(), location.getLongitude())) {
            activity.showOutOfAreaDialog();
            return;
        }
        if (!TextUtils.isEmpty(location.getCity())) {
            activity.city = location.getCity();
        }
        activity.moveTo(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void onLocationFail() {
        activity.locationHelper.release();
        activity.showLocateFailedDialog();
    }

    /** A rough box around China. */
    static boolean isInChina(double lat, double lng) {
        return lat >= 3.86 && lat <= 53.55 && lng >= 73.66 && lng <= 135.05;
    }
}
