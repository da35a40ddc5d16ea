package com.jalvadex.wxd.ui.item;

import android.content.Intent;

/**
 * The new item was added: opens the finish screen with its links, title, description and cover
 * image, and closes the form with -3.
 */
class AddItemCallback extends com.jalvadex.wxd.base.task.item.AddItemCallback {

	final AddItemActivity activity;

	AddItemCallback(AddItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAdded(String itemid, String shopUrl, String shareUrl) {
		Intent intent = new Intent(mContext, AddItemFinishActivity.class);
		intent.putExtra("itemid", itemid);
		intent.putExtra("h5url", shopUrl);
		intent.putExtra("shareurl", shareUrl);
		intent.putExtra("title", activity.titleEdit.getText().toString());
		intent.putExtra("desc", activity.descEdit.getText().toString());
		intent.putExtra("imgurl", activity.imageList.get(0).url);
		activity.startActivity(intent);
		activity.setResult(-3);
		activity.finish();
	}
}
