/*
 * Callback that MsgListTask casts its listener to; it receives the parsed messages and the unread
 * count.
 */
package com.jalvadex.wxd.base.task.msg;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;

import java.util.List;

public abstract class MsgListListener extends WxdErrorHandlingTask {
	public abstract void onMessages(List<MsgVer2> messages, int unreadCount);
}
