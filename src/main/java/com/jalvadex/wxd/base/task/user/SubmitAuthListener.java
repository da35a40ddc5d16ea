/*
 * Callback for SubmitAuthTask, invoked from handleResponse with no response data.
 */
package com.jalvadex.wxd.base.task.user;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class SubmitAuthListener extends WxdErrorHandlingTask {
	public abstract void onAuthSubmitted();
}
