/*
 * Callback receiving the Shop that GetShopInfoTask parses from its response.
 */
package com.jalvadex.wxd.base.task.shop;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;

public abstract class ShopInfoCallback extends WxdErrorHandlingTask {
	public abstract void onShopInfo(Shop shop);
}
