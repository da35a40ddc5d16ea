/*
 * Creates a new event from a title, summary, content and a longitude/latitude pair held as
 * strings. saveCookies maps them to their request keys and adds a fixed href value. onJsonResponse
 * reads status and message, passes a status of 0 to SetEventListener.onResult, and otherwise calls
 * the error callbacks and closes the progress dialog.
 */
package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetEventTask extends WxdHttpTask {

	private String title;
	private String summary;
	private String content;
	private String longitude; // 经度
	private String latitude; // 纬度

	public SetEventTask(Activity context, String title, String summary, String content,
			String longitude, String latitude) {
		super(context, "/salerevents/setevent", false);
		setCharset("UTF-8");
		this.title = title;
		this.summary = summary;
		this.content = content;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	@Override
	public void onJsonResponse(JSONObject response) {
		// Defaults to -1, so a missing status counts as failure.
		int ret = -1;
		String msg = "";
		if (!response.isNull("status")) {
			try {
				ret = response.getInt("status");
			} catch (JSONException e) {
				throw sneakyThrow(e);
			}
		}
		if (!response.isNull("message")) {
			try {
				msg = response.getString("message");
			} catch (JSONException e) {
				throw sneakyThrow(e);
			}
		}
		if (ret == 0) {
			handleResponse(response);
		} else {
			// onError runs only when onHandleCommonError returns false for this code.
			if (!((WxdErrorHandlingTask) listener).onHandleCommonError(ret, msg)) {
				((WxdErrorHandlingTask) listener).onError(ret, msg);
			}
			// Only the failure path closes the dialog here.
			dismissProgressDialog();
		}
	}

	/**
	 * The listener must be a SetEventListener, or this cast throws ClassCastException.
	 */
	@Override
	public void handleResponse(JSONObject response) {
		((SetEventListener) listener).onResult(response);
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("title", title);
		cookies.put("summary", summary);
		cookies.put("content", content);
		// The request keys are longtit and latit, so renaming the fields does not change what is
		// sent.
		cookies.put("longtit", longitude);
		cookies.put("latit", latitude);
		// This href entry is a fixed literal and does not depend on any constructor argument.
		cookies.put("href", "<stript>");
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
