/*
 * Callback for SetSexAgeTask, fired from handleResponse without any response data.
 */
package com.jalvadex.wxd.base.task.user;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class SetSexAgeListener extends WxdErrorHandlingTask {
	public abstract void onSexAgeSet();
}
