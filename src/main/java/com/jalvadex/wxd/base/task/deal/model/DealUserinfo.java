package com.jalvadex.wxd.base.task.deal.model;

/**
 * The buyer's account: uin and contact numbers.
 */
public class DealUserinfo {
	String buyeruin;
	String mobile;
	String phone;

	public String getBuyeruin() {
		return buyeruin;
	}
	public String getMobile() {
		return mobile;
	}
	public String getPhone() {
		return phone;
	}
}
