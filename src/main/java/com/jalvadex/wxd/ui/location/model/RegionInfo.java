/*
 * Plain record for one region row. RegionDao fills level, regionId, parentId, regionName and
 * firstLetter; the other fields keep their defaults unless set elsewhere.
 */
package com.jalvadex.wxd.ui.location.model;

import com.jalvadex.base.model.SdbRecord;

/**
 * 地区信息
 */
public class RegionInfo extends SdbRecord {

    public int level = 0;
    public String regionId;       //地区id
    public String parentId;       //父节点id
    /**
     * Defaults to "" so that RegionAdapter's length checks still work when the column was empty.
     */
    public String regionName = "";//地区名称
    public String pinyinName;
    public String longitude = null;             //经度
    public String latitude  = null;             //纬度
    public String spell = "";
    public String phoneCode = "";
    public String note = "";
    public String firstLetter;

    public String zipCode;
    public String province;
    public String city;
    public String county;

    public RegionInfo() {
    }

    /**
     * Copies only level, ids, names and coordinates. spell, phoneCode, note, firstLetter, zipCode,
     * province, city and county keep their defaults.
     */
    public RegionInfo(RegionInfo info) {
        this.level = info.level;
        this.regionId = info.regionId;
        this.regionName = info.regionName;
        this.pinyinName = info.pinyinName;
        this.parentId = info.parentId;
        this.latitude = info.latitude;
        this.longitude = info.longitude;
    }

    @Override
    public String toString() {
        // Reports only ids, names, coordinates and level.
        return "RegionInfo{" +
                "regionId='" + regionId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", regionName='" + regionName + '\'' +
                ", pinyinName='" + pinyinName + '\'' +
                ", lng='" + longitude + '\'' +
                ", lat='" + latitude + '\'' +
                ", level=" + level +
                '}';
    }
}
