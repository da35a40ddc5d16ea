/*
 * Final step of a logo change. On success it shows a toast, writes the uploaded logo URL into the
 * per-user cached Shop, saves that Shop back, and redraws the activity.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;

class ShopMainLogoUpdateCallback extends ShopTask {

	final ShopMainLogoUploadCallback parentListener;

	final String logoUrl;

	ShopMainLogoUpdateCallback(ShopMainLogoUploadCallback parentListener, String logoUrl) {
		this.parentListener = parentListener;
		this.logoUrl = logoUrl;
	}

	@Override
	public void onTypeChanged(int shopId) {
		parentListener.activity.showToast("店铺图标更新成功");

		// The cached Shop is cast and used directly, so one must already be stored under this key.
		Shop shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
		shop.setLogourl(logoUrl);
		shop.saveToSDB("Shop" + AppPrefs.getUin());

		parentListener.activity.refreshViews();
	}
}
