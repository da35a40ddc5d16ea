/*
 * Callback for ModifyDealStateTask, signalling success with no data.
 */
package com.jalvadex.wxd.base.task.deal;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class ModifyDealStateListener extends WxdErrorHandlingTask {
	public abstract void onSuccess();
}
