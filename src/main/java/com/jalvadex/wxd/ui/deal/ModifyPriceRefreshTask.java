/*
 * Runnable that calls DealModifyPriceActivity.startPayCountdown with the deal given at
 * construction, so the call can be posted or scheduled.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.wxd.base.task.deal.model.Dealinfo;

class ModifyPriceRefreshTask implements Runnable {
	final DealModifyPriceActivity activity;
	final Dealinfo dealinfo;

	ModifyPriceRefreshTask(DealModifyPriceActivity activity, Dealinfo dealinfo) {
		this.activity = activity;
		this.dealinfo = dealinfo;
	}

	@Override
	public void run() {
		activity.startPayCountdown(dealinfo);
	}
}
