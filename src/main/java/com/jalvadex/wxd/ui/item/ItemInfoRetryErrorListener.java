/*
 * Closes the add-or-edit screen once the server error message that ItemInfoRetryCallback shows is
 * dismissed.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.ui.toast.ToastDismissCallback;

class ItemInfoRetryErrorListener implements ToastDismissCallback {

	final ItemInfoRetryCallback callback;

	ItemInfoRetryErrorListener(ItemInfoRetryCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDismiss() {
		callback.activity.finish();
	}

}
