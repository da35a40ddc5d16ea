/*
 * Plain holder for a sale activity; of its nine fields only the logo URL, link, page id and
 * selling shop name have accessors, and the page id has a getter but no setter.
 */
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

	public String getPageid() {
		return pageid;
	}

	public String getSaleshopname() {
		return saleshopname;
	}
	public void setSaleshopname(String saleshopname) {
		this.saleshopname = saleshopname;
	}
}
