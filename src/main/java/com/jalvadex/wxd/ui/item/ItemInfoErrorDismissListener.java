/*
 * Closes the add-or-edit screen once the error message that ItemInfoLoadCallback shows for a
 * failed item load is dismissed.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.ui.toast.ToastDismissCallback;

class ItemInfoErrorDismissListener implements ToastDismissCallback {
	
	final ItemInfoLoadCallback callback;
	
	ItemInfoErrorDismissListener(ItemInfoLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDismiss() {
		callback.activity.finish();
	}
	
}
