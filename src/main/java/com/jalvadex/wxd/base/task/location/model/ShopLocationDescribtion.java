package com.jalvadex.wxd.base.task.location.model;

import java.io.Serializable;

/**
 * The region found for a longitude/latitude: province, city and district with their ids, and the
 * street address.
 */
public class ShopLocationDescribtion implements Serializable {
	String province;
	String provinceid;
	String city;
	String cityid;
	String region;
	String regionid;
	String addressinfo;

	public String getProvince() {
		return province;
	}
	public String getProvinceid() {
		return provinceid;
	}
	public String getCity() {
		return city;
	}
	public String getCityid() {
		return cityid;
	}
	public String getRegion() {
		return region;
	}
	public String getRegionid() {
		return regionid;
	}
	public String getAddressinfo() {
		return addressinfo;
	}
}
