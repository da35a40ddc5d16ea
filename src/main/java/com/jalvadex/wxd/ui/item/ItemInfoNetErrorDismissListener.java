/*
 * Closes the add-or-edit screen once the "网络异常" (network error) message that ItemInfoLoadCallback
 * shows is dismissed.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.ui.toast.ToastDismissCallback;

class ItemInfoNetErrorDismissListener implements ToastDismissCallback {

	final ItemInfoLoadCallback callback;

	ItemInfoNetErrorDismissListener(ItemInfoLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDismiss() {
		callback.activity.finish();
	}

}
