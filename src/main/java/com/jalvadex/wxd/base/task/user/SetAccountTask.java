/*
 * Updates account data at /user/setuserinfo: either a mobile number with its verification code, or
 * a client uin, depending on which constructor built the task.
 */
package com.jalvadex.wxd.base.task.user;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class SetAccountTask extends WxdHttpTask {

	String mobile;
	String verifyCode;
	String clientUin;

	public SetAccountTask(Activity context, String mobile, String verifyCode) {
		super(context, "/user/setuserinfo", true);

		this.mobile = mobile;
		this.verifyCode = verifyCode;
	}

	public SetAccountTask(Activity context, String clientUin) {
		super(context, "/user/setuserinfo", true);

		this.clientUin = clientUin;
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {

		// All five keys are put on every call; the fields the chosen constructor left unset are
		// still put, as null, and each is* flag is derived by stringStatus from the matching
		// field.
		params.put("clientuin", clientUin);
		params.put("isclientuin", stringStatus(clientUin));
		params.put("mobile", mobile);
		params.put("ismobileset", stringStatus(mobile));
		params.put("verifycode", verifyCode);
	}

	@Override
	public void handleResponse(JSONObject json) {

		((SetAccountListener) listener).onAccountSet();

	}
}
