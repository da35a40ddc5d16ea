/*
 * Listener for GetSellerAdsByLonLatTask; it gets the ShopLocationDescribtion built from the whole
 * JSON reply.
 */
package com.jalvadex.wxd.base.task.location;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.location.model.ShopLocationDescribtion;

public abstract class LonLatCallback extends WxdErrorHandlingTask
{
	public abstract void onLocationLoaded(
			ShopLocationDescribtion locationDescribtion);
}
