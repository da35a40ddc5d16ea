/*
 * Callback receiving the ShopStaticNum parsed by GetShopStaticTask.
 */
package com.jalvadex.wxd.base.task.shop;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.shop.model.ShopStaticNum;

public abstract class ShopStaticNumTask extends WxdErrorHandlingTask {
	public abstract void onShopStaticNum(ShopStaticNum shopStatic);
}
