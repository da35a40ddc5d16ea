package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.base.task.item.PcItemInfoCallback;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

/**
 * Fills the PC item editor with the loaded item.
 */
class LoadItemCallback extends PcItemInfoCallback {

	final EditPCItemActivity activity;

	LoadItemCallback(EditPCItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPcItemInfo(Iteminfo itemInfo) {
		activity.itemInfo = itemInfo;
		activity.fillForm();
	}
}
