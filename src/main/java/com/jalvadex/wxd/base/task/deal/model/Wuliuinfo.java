package com.jalvadex.wxd.base.task.deal.model;

/**
 * The deal's shipment: carrier code and name and the waybill number (carryid, "0" if none).
 */
public class Wuliuinfo {
	String carryid;
	String companycode;
	String companyname;

	public String getCarryid() {
		return carryid;
	}
	public String getCompanycode() {
		return companycode;
	}
	public String getCompanyname() {
		return companyname;
	}
}
