/*
 * Caches the loaded locations under the per-user "ShopLocation" key. It also makes the received
 * list the activity's shopLocations, then triggers refreshViews.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.location.AllSellerAdsCallback;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;

import java.util.ArrayList;
import java.util.List;

class ShopMainLocationListUpdateCallback extends AllSellerAdsCallback {

	final ShopMainActivity activity;

	ShopMainLocationListUpdateCallback(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAllLoaded(List<ShopLocation> result, int total) {
		ObjectFileStore.saveObject("ShopLocation" + AppPrefs.getUin(), new ArrayList<ShopLocation>(result));
		// Assigned before refreshViews so the redraw reads the new list; the activity keeps the
		// received list, while the store keeps a copy.
		activity.shopLocations = result;
		activity.refreshViews();
	}
}
