/*
 * Sends a new seller address to /DecorationFlag/AddSellerads on the host named by
 * R.string.config_wd_url, using utf-8. The constructor captures the six fields, and saveCookies
 * writes them into the request details together with scene=app. handleResponse then passes the
 * returned addressid to an AddAddressCallback listener.
 */
package com.jalvadex.wxd.base.task.location;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class AddSellerAdsTask extends WxdHttpTask
{
	private String storeName;
	private String province;
	private String city;
	private String region;
	private String addressInfo;
	private String telphone;

	public AddSellerAdsTask(Activity activity, String storeName,
			String province, String city, String region, String addressInfo,
			String telphone)
	{
		super(activity, "/DecorationFlag/AddSellerads", true);
		setCharset("utf-8");
		this.storeName = storeName;
		this.province = province;
		this.city = city;
		this.region = region;
		this.addressInfo = addressInfo;
		this.telphone = telphone;
	}

	/**
	 * Replaces the inherited base URL with the config_wd_url string resource.
	 */
	@Override
	protected String baseUrl()
	{
		return activity.getString(R.string.config_wd_url);
	}

	@Override
	public void handleResponse(JSONObject resObj) throws Throwable
	{
		// getString throws JSONException when addressid is missing, so onAddressAdded is then
		// skipped.
		String addressId = resObj.getString("addressid");

		((AddAddressCallback) listener).onAddressAdded(addressId);
	}

	@Override
	protected void saveCookies(Map<String, Object> details)
	{
		details.put("scene", "app");
		details.put("storename", storeName);
		details.put("province", province);
		details.put("city", city);
		details.put("region", region);
		details.put("addressinfo", addressInfo);
		details.put("telphone", telphone);
	}

}
