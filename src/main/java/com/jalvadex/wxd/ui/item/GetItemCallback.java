/*
 * Keeps the loaded Iteminfo on the AddItemActivity and then calls fillFromItem, so the field is
 * set before the fill runs.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.base.task.item.ItemInfoCallback;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

/**
 * Fills the item form with the loaded item.
 */
class GetItemCallback extends ItemInfoCallback {

	final AddItemActivity activity;

	GetItemCallback(AddItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemInfo(Iteminfo itemInfo) {
		activity.itemInfo = itemInfo;
		activity.fillFromItem();
	}
}
