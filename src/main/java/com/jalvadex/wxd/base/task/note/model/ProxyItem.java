/*
 * Holder for a distributed item; price is kept as text, salenum as a number, and two int flags are
 * read back as booleans.
 */
package com.jalvadex.wxd.base.task.note.model;

import java.io.Serializable;

/**
 * An item other shops sell through the app (分销商品); price is already formatted.
 */
public class ProxyItem implements Serializable {
	String itemid;
	String title;
	String img;
	String imgurl;
	String logourl;
	String url;
	String h5url;
	String price;
	int salenum;
	String saleshopname;
	String pageid;
	String strCommodityId;
	String strItemUrl;
	int ishighreward;
	int isjd;

	public String getItemid() {
		return itemid;
	}
	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getH5url() {
		return h5url;
	}

	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}

	public int getSalenum() {
		return salenum;
	}

	/** 高佣金商品 */
	public boolean isHighRewardItem() {
		// Only the value 1 counts; 0, including a field never set, or any other number gives
		// false.
		return ishighreward == 1;
	}

	/** 京东商品 */
	public boolean isJDItem() {
		// Same rule as isHighRewardItem, applied to isjd.
		return isjd == 1;
	}
}
