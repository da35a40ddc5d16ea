package com.jalvadex.wxd.base.task.shop;

import com.jalvadex.wxd.base.task.shop.model.Shop;

/**
 * ShopInfoCallback under the names the v3 home screen uses.
 */
public abstract class GetShopInfoListener extends ShopInfoCallback {

	public abstract void onShopLoaded(Shop shop);

	@Override
	public void onShopInfo(Shop shop) {
		onShopLoaded(shop);
	}
}
