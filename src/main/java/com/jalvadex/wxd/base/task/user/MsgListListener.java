/*
 * Callback for MsgListTask, which passes it the list parsed from the response's msg array.
 */
package com.jalvadex.wxd.base.task.user;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.user.model.Msg;

import java.util.List;

public abstract class MsgListListener extends WxdErrorHandlingTask {
	public abstract void onMsgList(List<Msg> msgList);
}
