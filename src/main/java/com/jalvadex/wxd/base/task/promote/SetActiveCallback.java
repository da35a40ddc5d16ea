/*
 * Callback SetActiveTask invokes through onSuccess once its request gets a response.
 */
package com.jalvadex.wxd.base.task.promote;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class SetActiveCallback extends WxdErrorHandlingTask{
	public abstract void onSuccess();
}
