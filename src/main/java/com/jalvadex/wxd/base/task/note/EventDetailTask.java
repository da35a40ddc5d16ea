/*
 * Requests one event's details: saveCookies puts the user id and event id into the request map,
 * and onJsonResponse reads status and message. A status of 0 hands the whole response to the
 * listener's onResult; any other status goes to the listener's error callbacks and closes the
 * progress dialog.
 */
package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailTask extends WxdHttpTask {

	private String userId;
	private String eventId;

	public EventDetailTask(Activity context, String userId, String eventId) {
		super(context, "/salerevents/eventdetail", false);
		setCharset("UTF-8");
		this.userId = userId;
		this.eventId = eventId;
	}

	@Override
	public void onJsonResponse(JSONObject response) {
		// Defaults to -1, so a missing or null status takes the error path instead of counting as
		// success.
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
			// The listener first gets a chance to handle a shared error code; onError runs only
			// when onHandleCommonError returns false.
			if (!((WxdErrorHandlingTask) listener).onHandleCommonError(ret, msg)) {
				((WxdErrorHandlingTask) listener).onError(ret, msg);
			}
			// Only the error path calls dismissProgressDialog in this class.
			dismissProgressDialog();
		}
	}

	/**
	 * The listener must be an EventDetailListener, or this cast throws ClassCastException.
	 */
	@Override
	public void handleResponse(JSONObject response) {
		((EventDetailListener) listener).onResult(response);
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("userid", userId);
		cookies.put("id", eventId);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original checked exception propagates as
		// it is. The RuntimeException return type only lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
