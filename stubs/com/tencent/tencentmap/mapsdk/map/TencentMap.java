// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.map): the state of a map (centre,
// zoom level, markers). No tiles are loaded.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    static final int MIN_ZOOM = 4;
    static final int MAX_ZOOM = 18;

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<Marker>();
    private LatLng center = new LatLng(39.908823, 116.397470);
    private int zoom = 11;

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public int getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public int getZoomLevel() {
        return zoom;
    }

    public void setZoom(int level) {
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, level));
        mapView.invalidate();
    }

    public LatLng getMapCenter() {
        return center;
    }

    public void setCenter(LatLng latLng) {
        center = latLng;
        mapView.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void clearAllOverlays() {
        markers.clear();
        mapView.invalidate();
    }

    /** Moves the centre by a drag of dx, dy pixels at the current zoom level. */
    void panByPixels(float dx, float dy) {
        double degreesPerPixel = 360.0 / (256 * Math.pow(2, zoom));
        center = new LatLng(center.getLatitude() + dy * degreesPerPixel, center.getLongitude() - dx * degreesPerPixel);
    }
}
