/*
 * One place on the map: its coordinates, title and address. It is Serializable, so it can be put
 * into an Intent or Bundle.
 */
package com.jalvadex.wxd.ui.location.model;

import java.io.Serializable;

/**
 * 地图上的一个位置（POI）
 */
public class PoiInfo implements Serializable {

    public double lat;
    public double lng;
    public String title;
    public String address;

    @Override
    public String toString() {
        return "PoiInfo{" + title + ", " + address + ", lat=" + lat + ", lng=" + lng + "}";
    }
}
