/*
 * Caches the fetched Shop under "Shop" plus the user's uin before loading shop locations. Code
 * that reads this key then finds the newest shop.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopInfoCallback;
import com.jalvadex.wxd.base.task.shop.model.Shop;

class ShopMainShopLoadedCallback extends ShopInfoCallback {

	final ShopMainActivity activity;

	ShopMainShopLoadedCallback(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShopInfo(Shop shop) {
		shop.saveToSDB("Shop" + AppPrefs.getUin());
		activity.loadShopLocations();
	}
}
