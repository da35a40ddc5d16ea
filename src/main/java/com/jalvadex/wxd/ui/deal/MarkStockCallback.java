/*
 * After the stock-mark request succeeds, shows a toast, sets result -3 for the caller, and
 * finishes the activity.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.wxd.base.task.deal.ModifyDealStateListener;

class MarkStockCallback extends ModifyDealStateListener {
	final DealOutOfStockActivity activity;

	MarkStockCallback(DealOutOfStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.showToast("标记成功");
		activity.setResult(-3);
		activity.finish();
	}
}
