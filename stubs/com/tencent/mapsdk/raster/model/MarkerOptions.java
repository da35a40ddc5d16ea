// Stand-in for the Tencent map SDK (com.tencent.mapsdk.raster.model): how a marker looks and where.
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
