/*
 * Requests messages from /user/getmsg, sending msgtype and maxmasgs as strings. The response's msg
 * array is turned into Msg objects through a MsgListTypeToken, and the list goes to
 * MsgListListener. Any failure while parsing or in the callback leaves through sneakyThrow
 * unchanged, so callers see the original exception type.
 */
package com.jalvadex.wxd.base.task.user;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.user.model.Msg;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MsgListTask extends WxdHttpTask {

	String maxMsgs;
	String msgType;

	public MsgListTask(Activity context, String msgType, String maxMsgs) {
		super(context, "/user/getmsg", true);

		this.maxMsgs = maxMsgs;
		this.msgType = msgType;
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		params.put("msgtype", msgType);
		params.put("maxmasgs", maxMsgs);

	}

	@Override
	public void handleResponse(JSONObject json) {

		try {

			// getJSONArray throws a checked JSONException when msg is missing or is not an array;
			// the catch passes it on without wrapping, and the listener is not called.
			List<Msg> msgList = fromJsonArray(json.getJSONArray("msg"),
					new MsgListTypeToken(this));
			((MsgListListener) listener).onMsgList(msgList);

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
