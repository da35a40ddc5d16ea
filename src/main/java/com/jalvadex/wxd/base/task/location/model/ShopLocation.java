/*
 * Mutable holder for one shop address with a get/set pair per field; its identity is the address
 * id alone, so equals and hashCode ignore every other field.
 */
package com.jalvadex.wxd.base.task.location.model;

import java.io.Serializable;

/**
 * One address of the shop: store name, region with ids, street address and phone.
 */
public class ShopLocation implements Serializable {
	/**
	 * The only field equals and hashCode read: two addresses with different names but the same id
	 * count as equal.
	 */
	String addressid;
	String storename;
	String province;
	String provinceid;
	String city;
	String cityid;
	String region;
	String regionid;
	String addressinfo;
	String telphone;

	public String getAddressId() {
		return addressid;
	}
	/**
	 * Changing the id of an instance already in a HashSet or used as a HashMap key changes its
	 * hash, and it can no longer be found there.
	 */
	public void setAddressId(String addressId) {
		this.addressid = addressId;
	}
	public String getStorename() {
		return storename;
	}
	public void setStorename(String storename) {
		this.storename = storename;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getProvinceid() {
		return provinceid;
	}
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCityid() {
		return cityid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getRegionid() {
		return regionid;
	}
	public void setRegionid(String regionid) {
		this.regionid = regionid;
	}
	public String getAddressinfo() {
		return addressinfo;
	}
	public void setAddressinfo(String addressinfo) {
		this.addressinfo = addressinfo;
	}
	public String getTelphone() {
		return telphone;
	}
	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	/** Two addresses are the same when their ids are. */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ShopLocation)) {
			return false;
		}
		String other = ((ShopLocation) o).addressid;
		// Null-aware compare: two instances that both have no id set are equal.
		return addressid == null ? other == null : addressid.equals(other);
	}

	@Override
	public int hashCode() {
		// Gives 0 for a null id, matching equals, which treats two null ids as equal.
		return addressid == null ? 0 : addressid.hashCode();
	}
}
