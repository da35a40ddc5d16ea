/*
 * Read-only holder for a market item; only the commodity id and item URL have getters, and no
 * method sets any field.
 */
package com.jalvadex.wxd.base.task.note.model;

import java.io.Serializable;

/**
 * An item from the market page.
 */
public class MarketItem implements Serializable {
	String imgurl;
	String itemid;
	String strCommodityId;
	String strItemUrl;

	public String getStrCommodityId() {
		return strCommodityId;
	}

	public String getStrItemUrl() {
		return strItemUrl;
	}
}
