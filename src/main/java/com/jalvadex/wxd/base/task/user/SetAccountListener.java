/*
 * Callback for SetAccountTask, called from handleResponse with no data taken from the response.
 */
package com.jalvadex.wxd.base.task.user;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class SetAccountListener extends WxdErrorHandlingTask {
	public abstract void onAccountSet();
}
