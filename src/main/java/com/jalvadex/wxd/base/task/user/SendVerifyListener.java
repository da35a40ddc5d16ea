/*
 * Callback for SendVerifyTask, receiving the response's limitime value as an int.
 */
package com.jalvadex.wxd.base.task.user;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class SendVerifyListener extends WxdErrorHandlingTask {
	public abstract void onVerifySent(int limittime);
}
