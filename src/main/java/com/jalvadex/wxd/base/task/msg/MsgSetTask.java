/*
 * Sends /msg/setmsg with a loading dialog, putting optype and msgid into the map. It ignores the
 * reply body and only signals success.
 */
package com.jalvadex.wxd.base.task.msg;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class MsgSetTask extends WxdHttpTask {

	private int optType;
	private String msgId;

	public MsgSetTask(Activity activity, int optType, String msgId) {
		super(activity, "/msg/setmsg", true);
		this.optType = optType;
		this.msgId = msgId;
	}
	
	/**
	 * data is not read; the listener must be a MsgSetListener, or the cast throws a
	 * ClassCastException.
	 */
	@Override
	public void handleResponse(JSONObject data) {
		((MsgSetListener)listener).onSuccess();
	}
	
	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("optype", optType);
		cookies.put("msgid", msgId);
	}
}
