package com.jalvadex.wxd.base.task.note.model;

import java.io.Serializable;

/**
 * An activity inserted into a note: its logo and link.
 */
public class Active implements Serializable {
	String activelink;
	String imgurl;

	public String getActivelink() {
		return activelink;
	}
	public void setActivelink(String activelink) {
		this.activelink = activelink;
	}

	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
}
