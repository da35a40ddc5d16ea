/*
 * Handles a successful add by opening AddItemFinishActivity. The extras carry the new item's id
 * and URLs, the title and description read from the activity's fields, and the first image's URL.
 * The activity then sets result -3 and finishes.
 */
package com.jalvadex.wxd.ui.item;

import android.content.Intent;

import com.jalvadex.wxd.base.task.item.AddItemCallback;

class ItemSubmitCallback extends AddItemCallback {

	final AddOrEditItemActivityV3 activity;

	ItemSubmitCallback(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAdded(String itemid, String h5Url, String itemDesc) {

		String itemTitle = activity.add_item_edit_title.getText().toString();
		String desc = activity.add_item_edit_desc.getText().toString();

		// Requires at least one image, because an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		String url = activity.images.get(0).url;

		Intent i = new Intent(mContext, AddItemFinishActivity.class);
		i.putExtra("itemid", itemid);
		i.putExtra("h5url", h5Url);
		i.putExtra("shareurl", itemDesc);
		i.putExtra("title", itemTitle);
		i.putExtra("desc", desc);
		i.putExtra("imgurl", url);

		activity.startActivity(i);

		activity.setResult(-3);
		activity.finish();

	}
}
