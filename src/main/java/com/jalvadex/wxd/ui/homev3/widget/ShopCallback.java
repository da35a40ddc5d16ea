/*
 * Receives the shop-info request result and passes the Shop to ShopHeaderView.applyShop; the error
 * and network-failure callbacks do nothing.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import com.jalvadex.wxd.base.task.shop.ShopInfoCallback;
import com.jalvadex.wxd.base.task.shop.model.Shop;

class ShopCallback extends ShopInfoCallback {
	final ShopHeaderView owner;

	ShopCallback(ShopHeaderView shopHeaderView) {
		owner = shopHeaderView;
	}

	@Override
	public void onShopInfo(Shop shop) {
		this.owner.applyShop(shop);
	}

	@Override
	public void onError(int errCode, String errMsg) {
	}

	@Override
	public boolean onHandleCommonError(int errno, String errMsg) {
		// Always returns true and takes no other action for any errno.
		return true;
	}

	@Override
	public void onNetError(Exception e) {
	}
}
