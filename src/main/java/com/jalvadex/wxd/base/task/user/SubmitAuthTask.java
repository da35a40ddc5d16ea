/*
 * Submits name, identity, photourl, mobile and verifycode to /user/submitauth, then signals
 * SubmitAuthListener from handleResponse without reading the response body.
 */
package com.jalvadex.wxd.base.task.user;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class SubmitAuthTask extends WxdHttpTask {

	String name;
	String identity;
	String photoUrl;
	String mobile;
	String verifyCode;

	public SubmitAuthTask(Activity context, String name, String identity,
			String photoUrl, String mobile, String verifyCode) {
		super(context, "/user/submitauth", true);

		this.name = name;
		this.identity = identity;
		this.photoUrl = photoUrl;
		this.mobile = mobile;
		this.verifyCode = verifyCode;
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		// Every field is put unconditionally, so a null constructor argument is passed on as a
		// null map value.
		params.put("name", name);
		params.put("identity", identity);
		params.put("photourl", photoUrl);
		params.put("mobile", mobile);
		params.put("verifycode", verifyCode);

	}

	@Override
	public void handleResponse(JSONObject json) {

		((SubmitAuthListener) listener).onAuthSubmitted();

	}
}
