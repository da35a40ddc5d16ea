/*
 * Callback receiving the URL reported after an image upload.
 */
package com.jalvadex.wxd.base.task.shop;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class ShopImageTask extends WxdErrorHandlingTask {
	public abstract void onImageUploaded(String url);
}
