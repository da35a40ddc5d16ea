/*
 * Stores the loaded shop locations in the file store under "ShopLocation" plus the user's uin,
 * then asks the activity to redraw. The store receives a new ArrayList copy, so it gets an
 * ArrayList whatever list type arrived.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.location.AllSellerAdsCallback;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;

import java.util.ArrayList;
import java.util.List;

class ShopMainLocationListCallback extends AllSellerAdsCallback {

	final ShopMainActivity activity;

	ShopMainLocationListCallback(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAllLoaded(List<ShopLocation> list, int total) {
		ObjectFileStore.saveObject("ShopLocation" + AppPrefs.getUin(), new ArrayList<ShopLocation>(list));
		activity.refreshViews();
	}
}
