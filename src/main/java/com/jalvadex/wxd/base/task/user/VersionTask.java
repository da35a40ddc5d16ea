/*
 * Sends the current version with platform 1 to /user/getversion, then passes the response's
 * version, desc, download and isavailable to VersionListener.
 */
package com.jalvadex.wxd.base.task.user;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取最新版本
 * 
 */
public class VersionTask extends WxdHttpTask {

	String version;

	public VersionTask(Activity context, String version) {
		super(context, "/user/getversion", false);

		this.version = version;

	}

	@Override
	protected void saveCookies(Map<String, Object> params) {

		params.put("version", version);
		params.put("platform", "1");

	}

	@Override
	public void handleResponse(JSONObject json) {

		try {

			// getString and getInt throw JSONException on a missing key, so all four keys must be
			// present or the listener is skipped; sneakyThrow rethrows the exception unwrapped.
			// This local version shadows the field.
			String version = json.getString("version");
			String desc = json.getString("desc");
			String downUrl = json.getString("download");
			int isAvailable = json.getInt("isavailable");

			((VersionListener) listener).onVersionInfo(version, desc, downUrl,
					isAvailable);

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
