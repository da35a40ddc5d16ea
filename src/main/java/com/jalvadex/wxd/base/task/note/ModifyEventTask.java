/*
 * Sends edits to an existing event. The constructor stores title, summary, content, event id and
 * user id, and saveCookies puts them under the request keys. onJsonResponse sends a status of 0 to
 * ModifyEventListener.onResult and anything else to the error callbacks, closing the progress
 * dialog on that path.
 */
package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyEventTask extends WxdHttpTask {

	private String title;
	private String summary;
	private String content;
	private String userId;
	private String eventId;

	/**
	 * Parameter order is title, eventId, userId, summary, content, which differs from the field
	 * order. Swapping two String arguments still compiles.
	 */
	public ModifyEventTask(Activity context, String title, String eventId, String userId,
			String summary, String content) {
		super(context, "/salerevents/modifyevent", false);
		setCharset("UTF-8");
		this.title = title;
		this.summary = summary;
		this.content = content;
		this.eventId = eventId;
		this.userId = userId;
	}

	@Override
	public void onJsonResponse(JSONObject response) {
		// Defaults to -1, so a response without status is handled as a failure.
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
		// Status and message are both read before branching, so an error callback gets the
		// server's message when present and an empty string otherwise.
		if (ret == 0) {
			handleResponse(response);
		} else {
			if (!((WxdErrorHandlingTask) listener).onHandleCommonError(ret, msg)) {
				((WxdErrorHandlingTask) listener).onError(ret, msg);
			}
			// The dialog is closed here only on failure.
			dismissProgressDialog();
		}
	}

	/**
	 * The listener must be a ModifyEventListener, or this cast throws ClassCastException.
	 */
	@Override
	public void handleResponse(JSONObject response) {
		((ModifyEventListener) listener).onResult(response);
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("title", title);
		cookies.put("summary", summary);
		cookies.put("content", content);
		cookies.put("id", eventId);
		cookies.put("userid", userId);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
