/*
 * Listener for AddSellerAdsTask, receiving the addressid string that the server returns.
 */
package com.jalvadex.wxd.base.task.location;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class AddAddressCallback extends WxdErrorHandlingTask
{
	public abstract void onAddressAdded(String addressId);
}
