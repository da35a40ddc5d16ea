package com.jalvadex.wxd.base.task.note.model;

import java.io.Serializable;

/**
 * A goods reference inside a note: item id, whether it is a proxied (分销) item, and its page.
 */
public class Goods implements Serializable {
	String id;
	String isfx;
	String path;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getIsfx() {
		return isfx;
	}
	public void setIsfx(String isfx) {
		this.isfx = isfx;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
