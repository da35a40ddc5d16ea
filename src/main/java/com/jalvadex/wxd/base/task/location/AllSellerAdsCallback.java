/*
 * Listener for GetAllSellerAdsTask; it receives the parsed ShopLocation list and the reply's
 * resnum count, or an empty list.
 */
package com.jalvadex.wxd.base.task.location;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;

import java.util.List;

public abstract class AllSellerAdsCallback extends WxdErrorHandlingTask
{
	public abstract void onAllLoaded(List<ShopLocation> locationlist, int total);
}
