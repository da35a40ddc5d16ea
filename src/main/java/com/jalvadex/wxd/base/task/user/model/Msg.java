package com.jalvadex.wxd.base.task.user.model;

import java.io.Serializable;

/**
 * A message to the seller; createtime is epoch milliseconds as digits, url the full text page.
 */
public class Msg implements Serializable {
	String id;
	String title;
	String content;
	String createtime;
	String url;

	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getUrl() {
		return url;
	}
}
