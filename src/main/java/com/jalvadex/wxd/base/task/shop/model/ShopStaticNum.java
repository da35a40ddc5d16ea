/*
 * Carries two int counters, paydealnum and unpaydealnum, through plain accessors, with no equals
 * or hashCode of its own.
 */
package com.jalvadex.wxd.base.task.shop.model;

import com.jalvadex.base.model.SdbRecord;

public class ShopStaticNum extends SdbRecord {
	int paydealnum;
	int unpaydealnum;
	public int getPaydealnum() {
		return paydealnum;
	}
	public int getUnpaydealnum() {
		return unpaydealnum;
	}
	public void setPaydealnum(int paydealnum) {
		this.paydealnum = paydealnum;
	}
	public void setUnpaydealnum(int unpaydealnum) {
		this.unpaydealnum = unpaydealnum;
	}
	
}
