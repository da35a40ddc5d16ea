/*
 * Callback that BindCftTask invokes through onBindSuccess from its handleResponse.
 */
package com.jalvadex.wxd.base.task.user;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class BindCftListener extends WxdErrorHandlingTask {
	public abstract void onBindSuccess();
}
