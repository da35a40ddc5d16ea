/*
 * Listener for UpdateSellerAdsTask, given the addressid string read from the reply.
 */
package com.jalvadex.wxd.base.task.location;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class UpdateSellerAdsCallback extends WxdErrorHandlingTask
{
	public abstract void onSellerAdsUpdated(String addressId);
}
