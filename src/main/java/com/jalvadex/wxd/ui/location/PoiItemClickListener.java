package com.jalvadex.wxd.ui.location;

import android.view.View;
import android.widget.AdapterView;

import com.jalvadex.wxd.ui.location.model.PoiInfo;
import com.tencent.mapsdk.raster.model.LatLng;

/**
 * A tap on the POI list selects that place and centres the map on it.
 */
class PoiItemClickListener implements AdapterView.OnItemClickListener {

    final MapLocationActivity activity;

    PoiItemClickListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.poiAdapter.setSelectedIndex(position);
        PoiInfo poi = activity.poiList.get(position);
        activity.map.setCenter(new LatLng(poi.lat, poi.lng));
    }
}
