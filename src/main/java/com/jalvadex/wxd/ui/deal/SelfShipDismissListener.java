/*
 * Passed by SelfShipSuccessCallback to showMessage; onDismiss reaches DealDeliveryStep1Activity
 * through the callback's listener, sets result code -3 and finishes the activity.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.base.ui.toast.ToastDismissCallback;

class SelfShipDismissListener implements ToastDismissCallback {
	final SelfShipSuccessCallback callback;

	SelfShipDismissListener(SelfShipSuccessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDismiss() {
		callback.listener.activity.setResult(-3);
		callback.listener.activity.finish();
	}
}
