/*
 * Result handler for the shop-info fetch that IndexMainV3Fragment starts when no Shop is cached.
 * Errors and network failures are ignored, and onHandleCommonError returns true for every code.
 */
package com.jalvadex.wxd.ui.homev3;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.model.Shop;

class ShopInfoCallback extends com.jalvadex.wxd.base.task.shop.ShopInfoCallback {

	final IndexMainV3Fragment fragment;

	ShopInfoCallback(IndexMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int errCode, String errMsg) {

	}

	@Override
	public boolean onHandleCommonError(int errCode, String errMsg) {
		return true;
	}

	@Override
	public void onNetError(Exception e) {

	}

	@Override
	public void onShopInfo(Shop shop) {
		// Saving under "Shop" plus the uin is the key loadShopInfo reads, so later tab shows take
		// the name from the cache instead of fetching it again.
		shop.saveToSDB("Shop" + AppPrefs.getUin());
		fragment.tab_index_edition_textView.setText(shop.getShopname());
	}
}
