/*
 * Requests /msg/getmsg for one message type. It puts msgtype, maxmsgs and the app version name
 * into the map, then parses the msg array and the unread count. Both go to the listener, which
 * must be a MsgListListener.
 */
package com.jalvadex.wxd.base.task.msg;

import android.app.Activity;

import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;

import java.util.List;
import java.util.Map;

import lombok.Lombok;

import org.json.JSONObject;

public class MsgListTask extends WxdHttpTask {

	private int msgType;

	public MsgListTask(Activity activity, int msgType, boolean showLoadingDialog) {
		super(activity, "/msg/getmsg", showLoadingDialog);
		this.msgType = msgType;
	}
	
	@Override
	public void handleResponse(JSONObject data) {
		
	try {
		// Unlike MenuListTask, both keys are read without a has() check, so a missing msg or
		// unread key throws a JSONException that is rethrown unchanged.
		List<MsgVer2> msgs = fromJsonArray(data.getJSONArray("msg"), new MsgListTypeToken(MsgListTask.this));
		int unread = data.getInt("unread");
		((MsgListListener)listener).onMessages(msgs, unread);
	} catch (Throwable t) {
		throw Lombok.sneakyThrow(t);
	}
		
	}
	
	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("msgtype", msgType);
		cookies.put("maxmsgs", 0);
		cookies.put("version", DeviceInfo.getAppVersionName(activity));
	}
}
