/*
 * Receives shop info that GetShopInfoTask fetched when UrlJumper found no cached shop, then shares
 * the shop's name, the configured share description, its logo URL and its shop URL.
 */
package com.jalvadex.wxd.ui.common.jump;

import android.app.Activity;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopInfoCallback;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.common.ShareHelper;

final class ShopShareCallback extends ShopInfoCallback{
	final Activity activity;

	ShopShareCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onShopInfo(Shop shop) {
		ShareHelper.shareText(activity, shop.getShopname(), AppPrefs.getShareShopDesc(),
				shop.getLogourl(),
				shop.getShopurl());
	}
}
