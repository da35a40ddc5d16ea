package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.R;

/**
 * The edited item was saved: tells the user and closes the form with -3.
 */
class UpdateItemCallback extends com.jalvadex.wxd.base.task.item.UpdateItemCallback {

	final AddItemActivity activity;

	UpdateItemCallback(AddItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemUpdated() {
		activity.showToast(activity.getResources().getString(R.string.add_item_edit_success_hint));
		activity.setResult(-3);
		activity.finish();
	}
}
