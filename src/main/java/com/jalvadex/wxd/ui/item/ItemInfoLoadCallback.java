/*
 * Handles the outcome of the item load behind PcItemInfoCallback for the add-or-edit screen. On
 * success it stores the item and fills the form. On cancellation it closes the screen. On a server
 * or network error it shows a message and closes the screen when that message is dismissed.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.base.task.item.PcItemInfoCallback;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

class ItemInfoLoadCallback  extends PcItemInfoCallback {
	
	final AddOrEditItemActivityV3 activity;
	
	ItemInfoLoadCallback(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onPcItemInfo(Iteminfo value) {
		activity.editingItem = value;
		activity.bindItem(value);
		// The snapshot is taken after bindItem, so it records the form as filled from the loaded
		// item.
		activity.initialSnapshot = activity.buildSubmitData(false);
	}
	
	@Override
	public void onCancelled() {
		activity.finish();
	}
	
	@Override
	public boolean onHandleCommonError(int errorCode, String errMsg) {
		activity.showMessage(errMsg, new ItemInfoErrorDismissListener(this));
		return true;
	}
	
	@Override
	public void onNetError(Exception e) {
		// "网络异常" means network error; the exception itself is not shown.
		activity.showMessage("网络异常", new ItemInfoNetErrorDismissListener(this));
	}
}
