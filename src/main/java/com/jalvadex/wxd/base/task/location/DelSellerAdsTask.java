/*
 * Deletes a seller address by sending its addressid with scene=app to /DecorationFlag/DelSellerads
 * on the config_wd_url host, using utf-8.
 */
package com.jalvadex.wxd.base.task.location;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class DelSellerAdsTask extends WxdHttpTask
{

	private String addressId;

	public DelSellerAdsTask(Activity activity, String addressId)
	{
		super(activity, "/DecorationFlag/DelSellerads", true);
		setCharset("utf-8");
		this.addressId = addressId;
	}

	@Override
	protected String baseUrl()
	{
		return activity.getString(R.string.config_wd_url);
	}

	/**
	 * The reply body is not inspected; reaching handleResponse is enough for onSuccess to be
	 * called.
	 */
	@Override
	public void handleResponse(JSONObject resObj) throws Throwable
	{

		((DelSellerAdsCallback) listener).onSuccess();
	}

	@Override
	protected void saveCookies(Map<String, Object> details)
	{
		details.put("scene", "app");
		details.put("addressid", addressId);
	}

}
