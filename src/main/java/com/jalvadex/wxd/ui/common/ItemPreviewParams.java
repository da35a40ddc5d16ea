package com.jalvadex.wxd.ui.common;

import java.io.Serializable;

/**
 * What a previewed page shares: its link, title, description, image and an extra value (the item
 * id, or the page id of an activity) handed on as the share link.
 */
public class ItemPreviewParams implements Serializable {

	public String url;
	public String title;
	public String description;
	/** The description under the name FindCoreRefreshWebViewFragment reads. */
	public String content;
	public String imageUrl;
	public String extra;

	public ItemPreviewParams(String url, String title, String description, String imageUrl, String extra) {
		this.url = url;
		this.title = title;
		this.description = description;
		this.content = description;
		this.imageUrl = imageUrl;
		this.extra = extra;
	}
}
