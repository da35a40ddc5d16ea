/*
 * Sends the three constructor arguments as creid, account and mobile to /user/wxduserbindcft
 * through the WxdHttpTask base, then signals BindCftListener from handleResponse without reading
 * the JSON.
 */
package com.jalvadex.wxd.base.task.user;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class BindCftTask extends WxdHttpTask {

	String creId;
	String account;
	String mobile;

	public BindCftTask(Activity context, String creId, String account,
			String mobile) {
		super(context, "/user/wxduserbindcft", true);

		this.creId = creId;
		this.account = account;
		this.mobile = mobile;
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		params.put("creid", creId);
		params.put("account", account);
		params.put("mobile", mobile);

	}

	/**
	 * The cast means the task's listener must be a BindCftListener, or a ClassCastException is
	 * thrown here.
	 */
	@Override
	public void handleResponse(JSONObject json) {

		((BindCftListener) listener).onBindSuccess();

	}
}
