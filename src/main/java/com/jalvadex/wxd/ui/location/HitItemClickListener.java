package com.jalvadex.wxd.ui.location;

import android.view.View;
import android.widget.AdapterView;

import com.jalvadex.wxd.ui.location.model.PoiInfo;
import com.tencent.mapsdk.raster.model.LatLng;

/**
 * A tap on a search hint closes the hints, moves the map there and lists the places around it.
 */
class HitItemClickListener implements AdapterView.OnItemClickListener {

    final MapLocationActivity activity;

    HitItemClickListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PoiInfo hit = activity.hitList.get(position);
        activity.et_text.setText("");
        activity.hideKeyboard();
        activity.moveTo(new LatLng(hit.lat, hit.lng));
    }
}
