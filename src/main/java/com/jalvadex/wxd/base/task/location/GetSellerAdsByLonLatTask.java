/*
 * Looks up seller address data for a longitude/latitude pair via
 * /DecorationFlag/getselleradsbylonlat on the config_wd_url host. The whole reply is mapped to a
 * ShopLocationDescribtion and handed to a LonLatCallback.
 */
package com.jalvadex.wxd.base.task.location;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.location.model.ShopLocationDescribtion;

import java.util.Map;

import org.json.JSONObject;

public class GetSellerAdsByLonLatTask extends WxdHttpTask
{
	private double longitude;// 经度
	private double latitude;// 纬度

	public GetSellerAdsByLonLatTask(Activity activity, double longitude,
			double latitude)
	{
		super(activity, "/DecorationFlag/getselleradsbylonlat", true);
		this.longitude = longitude;
		this.latitude = latitude;
		setCharset("utf-8");
	}

	@Override
	protected String baseUrl()
	{
		return activity.getString(R.string.config_wd_url);
	}

	/**
	 * Sends every JSON reply straight to handleResponse instead of the inherited onJsonResponse
	 * path.
	 */
	@Override
	public void onJsonResponse(JSONObject resObj)
	{
		handleResponse(resObj);
	}

	@Override
	public void handleResponse(JSONObject res)
	{
		ShopLocationDescribtion locationDescribtion = fromJsonObject(res,
				ShopLocationDescribtion.class);
		((LonLatCallback) listener).onLocationLoaded(locationDescribtion);
	}

	@Override
	protected void saveCookies(Map<String, Object> details)
	{
		// Both values are stored as boxed Double objects. The constructor takes longitude first,
		// then latitude, and the two are easy to swap at call sites.
		details.put("longitude", longitude);
		details.put("latitude", latitude);
	}

}
