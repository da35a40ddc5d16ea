/*
 * Calls /user/registershare with no parameters and no progress dialog, then the
 * RegisterShareCallback's onRegistered; the listener must be of that type or the cast fails.
 */
package com.jalvadex.wxd.base.task.other;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

/**
 * 登记一次成功的分享
 */
public class RegisterShareTask extends WxdHttpTask {

	public RegisterShareTask(Activity activity) {
		super(activity, "/user/registershare", false);
	}

	@Override
	public void handleResponse(JSONObject response) {
		((RegisterShareCallback) listener).onRegistered();
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
	}

}
