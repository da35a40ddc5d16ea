package com.jalvadex.wxd.ui.deal;

import com.jalvadex.wxd.base.task.deal.DealExtendTimeListener;

/**
 * Closes the screen once the receive time is extended; -3 tells the caller the deal changed.
 */
class ExtendTimeListener extends DealExtendTimeListener {
	final DealExtendTimeActivity activity;

	ExtendTimeListener(DealExtendTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.showToast("延长成功");
		activity.setResult(-3);
		activity.finish();
	}
}
