/*
 * Callback receiving the ShopTemplate parsed by GetShopTemplateTask.
 */
package com.jalvadex.wxd.base.task.shop;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.shop.model.ShopTemplate;

public abstract class ShopTemplateCallback extends WxdErrorHandlingTask {
	public abstract void onTemplate(ShopTemplate template);
}
