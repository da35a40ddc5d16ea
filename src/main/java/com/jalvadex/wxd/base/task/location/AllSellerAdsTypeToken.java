/*
 * Gson type token for List<ShopLocation>, used by GetAllSellerAdsTask.handleResponse; the task
 * field is only stored.
 */
package com.jalvadex.wxd.base.task.location;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;

import java.util.List;

class AllSellerAdsTypeToken extends TypeToken<List<ShopLocation>>
{
	final GetAllSellerAdsTask task;

	AllSellerAdsTypeToken(GetAllSellerAdsTask task)
	{
		super();
		this.task = task;
	}
}
