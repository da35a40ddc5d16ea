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

	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getItemid() {
		return itemid;
	}
	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public String getStrCommodityId() {
		return strCommodityId;
	}
	public void setStrCommodityId(String strCommodityId) {
		this.strCommodityId = strCommodityId;
	}

	public String getStrItemUrl() {
		return strItemUrl;
	}
	public void setStrItemUrl(String strItemUrl) {
		this.strItemUrl = strItemUrl;
	}
}
