/*
 * Listener for DelSellerAdsTask, called with no data once the reply is handled.
 */
package com.jalvadex.wxd.base.task.location;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class DelSellerAdsCallback extends WxdErrorHandlingTask
{
	public abstract void onSuccess();
}
