/*
 * Handles a successful deal-state change from DealCloseActivity: it shows a toast, sets result
 * code -3 and finishes the activity.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.wxd.base.task.deal.ModifyDealStateListener;

class CloseDealTaskCallback extends ModifyDealStateListener {
	final DealCloseActivity activity;

	CloseDealTaskCallback(DealCloseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.showToast("关闭成功");
		activity.setResult(-3);
		activity.finish();
	}
}
