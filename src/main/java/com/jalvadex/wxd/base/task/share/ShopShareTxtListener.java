/*
 * Callback for GetShopShareTxtTask, receiving shareContent or an empty string.
 */
package com.jalvadex.wxd.base.task.share;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class ShopShareTxtListener extends WxdErrorHandlingTask {
	public abstract void onShareText(String shareContent);
}
