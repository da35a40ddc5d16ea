/*
 * Serializable rule that pairs a favornum string with a discount value.
 */
package com.jalvadex.wxd.base.task.promote.model;

import java.io.Serializable;

public class BatchPriceItem implements Serializable{
	String favornum;
	/**
	 * Holds 9990 until setDiscount replaces it.
	 */
	double discount = 9990;
	public double getDiscount() {
		return discount;
	}
	public String getFavornum() {
		return favornum;
	}
	public void setDiscount(double discount) {
		this.discount = discount;
	}
	public void setFavornum(String favornum) {
		this.favornum = favornum;
	}
	
	
}
