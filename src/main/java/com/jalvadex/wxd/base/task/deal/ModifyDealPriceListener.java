/*
 * Callback for ModifyDealPriceTask; it carries no data and only signals success.
 */
package com.jalvadex.wxd.base.task.deal;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class ModifyDealPriceListener extends WxdErrorHandlingTask {
	public abstract void onSuccess();
}
