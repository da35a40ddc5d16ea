/*
 * Callback that MsgSetTask invokes without data after a reply arrives.
 */
package com.jalvadex.wxd.base.task.msg;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class MsgSetListener extends WxdErrorHandlingTask {
	public abstract void onSuccess();
}
