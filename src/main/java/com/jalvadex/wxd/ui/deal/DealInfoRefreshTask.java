/*
 * Runnable that calls DealInfoActivity.showPayCountdown with the deal it was built with, so the
 * call can be posted or scheduled.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.wxd.base.task.deal.model.Dealinfo;

class DealInfoRefreshTask implements Runnable {
	final DealInfoActivity activity;
	final Dealinfo dealinfo;

	DealInfoRefreshTask(DealInfoActivity activity, Dealinfo dealinfo) {
		this.activity = activity;
		this.dealinfo = dealinfo;
	}

	@Override
	public void run() {
		activity.showPayCountdown(dealinfo);
	}
}
