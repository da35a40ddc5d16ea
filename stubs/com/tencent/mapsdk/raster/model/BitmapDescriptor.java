// Stand-in for the Tencent map SDK (com.tencent.mapsdk.raster.model): a marker image.
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
