/*
 * Callback for GetDealListTask, which passes one page of deals plus the server's total deal count.
 */
package com.jalvadex.wxd.base.task.deal;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.deal.model.Deal;

import java.util.List;

public abstract class DealListListener extends WxdErrorHandlingTask {
	public abstract void onDealList(List<Deal> deals, int totalNum);
}
