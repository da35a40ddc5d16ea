/*
 * Handles the outcome of the item load behind ItemInfoCallback for the add-or-edit screen, in the
 * same way as ItemInfoLoadCallback. On success it stores the item, binds it and records the
 * initial snapshot. Cancellation closes the screen, and errors close it once their message is
 * dismissed.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.base.task.item.ItemInfoCallback;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

class ItemInfoRetryCallback extends ItemInfoCallback {

	final AddOrEditItemActivityV3 activity;

	ItemInfoRetryCallback(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemInfo(Iteminfo value) {
		activity.editingItem = value;
		activity.bindItem(value);
		// Taken after bindItem so it records the form as filled from this item.
		activity.initialSnapshot = activity.buildSubmitData(false);
	}

	@Override
	public void onCancelled() {
		activity.finish();
	}

	@Override
	public boolean onHandleCommonError(int errorCode, String errMsg) {
		activity.showMessage(errMsg, new ItemInfoRetryErrorListener(this));
		return true;
	}

	@Override
	public void onNetError(Exception e) {
		// "网络异常" means network error; the dismiss listener then closes the screen.
		activity.showMessage("网络异常", new ItemInfoRetryNetErrorListener(this));
	}
}
