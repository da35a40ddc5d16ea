/*
 * Callback receiving the shop type reported by ShopSubmitTask.
 */
package com.jalvadex.wxd.base.task.shop;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class ShopTask extends WxdErrorHandlingTask {
	public abstract void onTypeChanged(int type);
}
