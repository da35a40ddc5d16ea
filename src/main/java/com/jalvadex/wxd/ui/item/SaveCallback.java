package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.base.task.item.AddItemCallback;

/**
 * The new item was added: tells the user and closes the editor with -3.
 */
class SaveCallback extends AddItemCallback {

	final EditPCItemActivity activity;

	SaveCallback(EditPCItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAdded(String itemid, String shopUrl, String shareUrl) {
		activity.showToast("添加商品成功");
		activity.setResult(-3);
		activity.finish();
	}
}
