/*
 * Holds an account's appid, appsecret, wxid, wxnum and an int type, with accessors, value-based
 * equals and hashCode over all five fields, and two type checks. Shop embeds it, so these methods
 * also drive Shop equality.
 */
package com.jalvadex.wxd.base.task.shop.model;

import com.jalvadex.base.model.SdbRecord;

public class WxInfo extends SdbRecord {

	String appid;

	String appsecret;

	/**
	 * Only 1 and 2 are tested below, so any other value makes both isNormalWxNumber and
	 * isServiceWxNumber false.
	 */
	int type;

	String wxid;

	String wxnum;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires an exact class match, so a subclass instance never equals a WxInfo.
		if (getClass() != obj.getClass()) {
			return false;
		}
		WxInfo other = (WxInfo) obj;
		if (appid == null) {
			if (other.appid != null) {
				return false;
			}
		} else if (!appid.equals(other.appid)) {
			return false;
		}
		if (appsecret == null) {
			if (other.appsecret != null) {
				return false;
			}
		} else if (!appsecret.equals(other.appsecret)) {
			return false;
		}
		if (type != other.type) {
			return false;
		}
		if (wxid == null) {
			if (other.wxid != null) {
				return false;
			}
		} else if (!wxid.equals(other.wxid)) {
			return false;
		}
		if (wxnum == null) {
			if (other.wxnum != null) {
				return false;
			}
		} else if (!wxnum.equals(other.wxnum)) {
			return false;
		}
		return true;
	}

	public String getAppid() {
		return appid;
	}

	public String getAppsecret() {
		return appsecret;
	}

	public int getType() {
		return type;
	}

	public String getWxid() {
		return wxid;
	}

	public String getWxnum() {
		return wxnum;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same field order as equals; each step is 31*result plus the field hash, with
		// nulls as 0 and int overflow wrapping.
		result = prime * result + ((appid == null) ? 0 : appid.hashCode());
		result = prime * result
				+ ((appsecret == null) ? 0 : appsecret.hashCode());
		result = prime * result + type;
		result = prime * result + ((wxid == null) ? 0 : wxid.hashCode());
		result = prime * result + ((wxnum == null) ? 0 : wxnum.hashCode());
		return result;
	}

	/**
	 * True only when type is exactly 1, so the default 0 of a fresh instance gives false.
	 */
	public boolean isNormalWxNumber() {
		return type == 1;
	}

	public boolean isServiceWxNumber() {
		return type == 2;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setAppsecret(String appsecret) {
		this.appsecret = appsecret;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWxid(String wxid) {
		this.wxid = wxid;
	}

	public void setWxnum(String wxnum) {
		this.wxnum = wxnum;
	}

}
