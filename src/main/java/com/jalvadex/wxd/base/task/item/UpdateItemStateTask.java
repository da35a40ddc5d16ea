/*
 * Sends an item id and a new state to /item/updateitemstate. handleResponse ignores the reply body
 * and only notifies the listener, which must be an UpdateItemStateCallback.
 */
package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class UpdateItemStateTask extends WxdHttpTask {

	String itemId;
	int state;

	public UpdateItemStateTask(Activity activity, String itemId, int state) {
		super(activity, "/item/updateitemstate", true);
		this.itemId = itemId;
		this.state = state;
	}

	@Override
	public void handleResponse(JSONObject json) {
		((UpdateItemStateCallback) this.listener).onItemStateUpdated();
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("itemid", this.itemId);
		cookies.put("state", this.state);
	}
}
