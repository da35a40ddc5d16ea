/*
 * Callback for GetPayListTask. state echoes the request; the other values come from the response's
 * paylist, totalnum, jumptype, tips and three totals.
 */
package com.jalvadex.wxd.base.task.deal;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.deal.model.Pay;

import java.util.List;

public abstract class PayListListener extends WxdErrorHandlingTask {
	public abstract void onPayList(int state, List<Pay> paylist, int totalNum,
			String jumpType,String tips, long total, long totalStateEnd, long totalConfirmRecv);
}
