/*
 * Callback CreateShopTask invokes through onCreated when its request gets a response.
 */
package com.jalvadex.wxd.base.task.shop;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class CreateShopCallback extends WxdErrorHandlingTask {
	public abstract void onCreated();
}
