// Stand-in for the Tencent map SDK (com.tencent.mapsdk.raster.model): a marker on the map.
package com.tencent.mapsdk.raster.model;

public class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
