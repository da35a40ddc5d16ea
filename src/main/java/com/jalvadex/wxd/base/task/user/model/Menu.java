package com.jalvadex.wxd.base.task.user.model;

import java.io.Serializable;

/**
 * A menu entry given at login: its name and the page it opens.
 */
public class Menu implements Serializable {
	String name;
	String url;

	public String getName() {
		return name;
	}
	public String getUrl() {
		return url;
	}
}
