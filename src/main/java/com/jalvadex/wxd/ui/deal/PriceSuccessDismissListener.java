/*
 * When the success message is dismissed, sets result -3 and finishes the price activity, which it
 * reaches through the stored callback.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.base.ui.toast.ToastDismissCallback;

class PriceSuccessDismissListener implements ToastDismissCallback {
	final PriceModifyCallback callback;

	PriceSuccessDismissListener(PriceModifyCallback request) {
		this.callback = request;
	}

	@Override
	public void onDismiss() {
		callback.activity.setResult(-3);
		callback.activity.finish();
	}
}
