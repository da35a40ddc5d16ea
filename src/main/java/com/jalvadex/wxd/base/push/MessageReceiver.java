/*
 * Receives callbacks from the XG push SDK and mostly logs their outcome under the tag
 * TPushReceiver. Only the notification-shown callback keeps data: it copies the shown message into
 * a PushMessage, stamps it with the local time and saves it through NotificationStore. It then
 * broadcasts XGPushBaseReceiver.UPDATE_LISTVIEW so a listening screen can refresh. A registration
 * failure is also shown to the user as a short toast. The callbacks that take a Context return or
 * do nothing when it is null; onTextMessage has no such check.
 */
package com.jalvadex.wxd.base.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
	// 刷新消息列表的广播
	private Intent listViewUpdateIntent = new Intent("XGPushBaseReceiver.UPDATE_LISTVIEW");

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		if (context != null) {
			String text = "";
			if (errorCode == 0) {
				text = "\"" + tagName + "\"删除成功";
			} else {
				text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
			}
			Log.d("TPushReceiver", text);
		}
	}

	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
		if (context == null || message == null) {
			return;
		}
		// Action type 0 (opened from the notification bar) and 2 (cleared) get a text; any other
		// action type leaves text null.
		String text = null;
		if (message.getActionType() == 0) {
			// 通知在通知栏被点击
			text = "通知被打开 :" + message;
		} else if (message.getActionType() == 2) {
			// 通知被清除
			text = "通知被清除 :" + message;
		}
		// 获取自定义key-value
		String customContent = message.getCustomContent();
		// Only an object with a non-null "key" member is logged; empty content is skipped, and
		// malformed JSON is caught and printed so the callback still reaches its final log line.
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContent);
				if (!obj.isNull("key")) {
					String value = obj.getString("key");
					Log.d("TPushReceiver", "get custom value:" + value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.d("TPushReceiver", text);
	}

	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
		if (context == null || message == null) {
			return;
		}
		PushMessage msg = new PushMessage();
		msg.setMsgId(message.getMsgId());
		msg.setTitle(message.getTitle());
		msg.setContent(message.getContent());
		msg.setActionType(message.getNotificationActionType());
		msg.setActivity(message.getActivity());
		// Stamps the record with the device's current local time in yyyy-MM-dd HH:mm:ss form,
		// using a new formatter on each call.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = df.format(Calendar.getInstance().getTime());
		msg.setUpdateTime(time);
		// The message is stored first, and only then is the refresh broadcast sent.
		NotificationStore.getInstance(context).saveMessage(msg);
		// 将数据显示在界面列表上
		context.sendBroadcast(listViewUpdateIntent);
	}

	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = message + "注册成功";
			// 在这里拿token
			message.getToken();
		} else {
			// A non-zero errorCode is both logged and shown as a toast that asks the user to
			// restart the app.
			text = message + "注册失败，错误码：" + errorCode;
			showToast(context, "消息推送功能启动失败，无法正常推送，请重新启动App。错误码：" + errorCode);
		}

		Log.d("TPushReceiver", text);
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (context != null) {
			String text = "";
			if (errorCode == 0) {
				text = "\"" + tagName + "\"设置成功";
			} else {
				text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
			}
			Log.d("TPushReceiver", text);
		}
	}

	// 消息
	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		// Parses the custom content the same way as onNotifactionClickedResult and logs the whole
		// message afterwards.
		String text = "收到消息:" + message.toString();
		// 获取自定义key-value
		String customContent = message.getCustomContent();
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContent);
				if (!obj.isNull("key")) {
					String value = obj.getString("key");
					Log.d("TPushReceiver", "get custom value:" + value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.d("TPushReceiver", text);
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context != null) {
			String text = "";
			if (errorCode == 0) {
				text = "反注册成功";
			} else {
				text = "反注册失败" + errorCode;
			}
			Log.d("TPushReceiver", text);
		}
	}
	
	/**
	 * Short-duration toast; within this class it is called only from onRegisterResult on failure.
	 */
	private void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

}
