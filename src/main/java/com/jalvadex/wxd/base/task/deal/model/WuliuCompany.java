package com.jalvadex.wxd.base.task.deal.model;

/**
 * A ship company: code and short name.
 */
public class WuliuCompany {
	String code;
	String sname;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getSname() {
		return sname;
	}
	public void setSname(String sname) {
		this.sname = sname;
	}
}
