/*
 * Passed by DeliveryStep2SuccessCallback to showMessage; onDismiss sets result code -3 on that
 * callback's activity and then finishes it.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.base.ui.toast.ToastDismissCallback;

class DeliveryStep2DismissListener implements ToastDismissCallback {
	final DeliveryStep2SuccessCallback callback;

	DeliveryStep2DismissListener(DeliveryStep2SuccessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDismiss() {
		callback.activity.setResult(-3);
		callback.activity.finish();
	}
}
