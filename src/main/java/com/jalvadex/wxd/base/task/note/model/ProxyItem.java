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

	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}

	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getLogourl() {
		return logourl;
	}
	public void setLogourl(String logourl) {
		this.logourl = logourl;
	}

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	public String getH5url() {
		return h5url;
	}
	public void setH5url(String h5url) {
		this.h5url = h5url;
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
	public void setSalenum(int salenum) {
		this.salenum = salenum;
	}

	public String getSaleshopname() {
		return saleshopname;
	}
	public void setSaleshopname(String saleshopname) {
		this.saleshopname = saleshopname;
	}

	public String getPageid() {
		return pageid;
	}
	public void setPageid(String pageid) {
		this.pageid = pageid;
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

	/** 高佣金商品 */
	public boolean isHighRewardItem() {
		return ishighreward == 1;
	}

	/** 京东商品 */
	public boolean isJDItem() {
		return isjd == 1;
	}
}
