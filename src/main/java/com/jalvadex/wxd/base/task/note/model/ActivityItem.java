package com.jalvadex.wxd.base.task.note.model;

import java.io.Serializable;

/**
 * A sale activity of a shop that can be put into a note.
 */
public class ActivityItem implements Serializable {
	String itemid;
	String title;
	String img;
	String imgurl;
	String logourl;
	String url;
	String h5url;
	String pageid;
	String saleshopname;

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

	public String getPageid() {
		return pageid;
	}
	public void setPageid(String pageid) {
		this.pageid = pageid;
	}

	public String getSaleshopname() {
		return saleshopname;
	}
	public void setSaleshopname(String saleshopname) {
		this.saleshopname = saleshopname;
	}
}
