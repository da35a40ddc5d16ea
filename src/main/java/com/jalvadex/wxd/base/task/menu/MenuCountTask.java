package com.jalvadex.wxd.base.task.menu;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reads a menu's badge count from the menu's own cgiurl (GET, no parameters).
 */
public class MenuCountTask extends WxdHttpTask {

	public MenuCountTask(Activity activity, String cgiUrl) {
		super(activity, cgiUrl, false);
		setUsePost(false);
	}

	@Override
	public void handleResponse(JSONObject response) {
		// A missing "count" reads as 0, which hides the badge.
		((MenuCountCallback) listener).onCountLoaded(response.optInt("count"));
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
	}

}
