package com.jalvadex.wxd.base.task.note.model;

import java.io.Serializable;
import java.util.List;

/**
 * The short form of a note shown in lists: title, text, type and cover images.
 */
public class NoteSummary implements Serializable {
	int typeflag;
	String gtitle;
	String gdesc;
	List<Goods> gimgid;
	List<String> gimgurl;

	public void setTypeflag(int typeflag) {
		this.typeflag = typeflag;
	}

	public void setGtitle(String gtitle) {
		this.gtitle = gtitle;
	}

	public void setGdesc(String gdesc) {
		this.gdesc = gdesc;
	}

	public void setGimgid(List<Goods> gimgid) {
		this.gimgid = gimgid;
	}

	public void setGimgurl(List<String> gimgurl) {
		this.gimgurl = gimgurl;
	}
}
