/*
 * Posts mobile and an integer type to /user/sendverify and reports the response's limitime integer
 * to SendVerifyListener. A missing or non-numeric limitime makes getInt throw JSONException, which
 * sneakyThrow rethrows as it is, so the listener is never called in that case.
 */
package com.jalvadex.wxd.base.task.user;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class SendVerifyTask extends WxdHttpTask {

	String mobile;
	int type;

	public SendVerifyTask(Activity context, String mobile, int type) {
		super(context, "/user/sendverify", true);

		this.mobile = mobile;
		this.type = type;
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {

		params.put("mobile", mobile);
		// type goes into the map as a boxed Integer, not as a String.
		params.put("type", type);
	}

	@Override
	public void handleResponse(JSONObject json) {

		try {

			int limitTime = json.getInt("limitime");
			((SendVerifyListener) listener).onVerifySent(limitTime);

		} catch (Throwable thr) {
			throw sneakyThrow(thr);
		}

	}

	/**
	 * A hack to throw a checked exception without adding it to the method's
	 * "throws" clause.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable t) throws T {
		throw (T) t;
	}
}
