package com.jalvadex.wxd.base.task.note.model;

import java.io.Serializable;

/**
 * An image inserted into a note.
 */
public class Image implements Serializable {
	String imgurl;

	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
}
