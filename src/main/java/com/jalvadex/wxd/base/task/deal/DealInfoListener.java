/*
 * Callback for GetDealInfoTask, which casts its listener to this type and passes it the parsed
 * deal.
 */
package com.jalvadex.wxd.base.task.deal;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;

public abstract class DealInfoListener extends WxdErrorHandlingTask {
	public abstract void onDealInfo(Dealinfo dealinfo);
}
