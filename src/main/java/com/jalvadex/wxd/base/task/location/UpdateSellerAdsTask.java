/*
 * Updates an existing seller address at /DecorationFlag/UpdateSellerads on the config_wd_url host,
 * using utf-8. It carries the same fields as AddSellerAdsTask plus the addressid that selects the
 * record. saveCookies writes these fields with scene=app, and the addressid echoed back in the
 * reply is reported to the listener.
 */
package com.jalvadex.wxd.base.task.location;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class UpdateSellerAdsTask extends WxdHttpTask
{
	private String addressId;
	private String storeName;
	private String province;
	private String city;
	private String region;
	private String addressInfo;
	private String telphone;

	public UpdateSellerAdsTask(Activity activity, String addressId,
			String storeName, String province, String city, String region,
			String addressInfo, String telphone)
	{
		super(activity, "/DecorationFlag/UpdateSellerads", true);
		setCharset("utf-8");
		this.addressId = addressId;
		this.storeName = storeName;
		this.province = province;
		this.city = city;
		this.region = region;
		this.addressInfo = addressInfo;
		this.telphone = telphone;
	}

	@Override
	protected String baseUrl()
	{
		return activity.getString(R.string.config_wd_url);
	}

	@Override
	public void handleResponse(JSONObject resObj) throws Throwable
	{

		// This local shadows the addressId field and holds the server's value. getString throws
		// JSONException if the key is missing, and the listener is then not called.
		String addressId = resObj.getString("addressid");
		((UpdateSellerAdsCallback) listener).onSellerAdsUpdated(addressId);
	}

	@Override
	protected void saveCookies(Map<String, Object> details)
	{
		details.put("scene", "app");
		details.put("addressid", addressId);
		details.put("storename", storeName);
		details.put("province", province);
		details.put("city", city);
		details.put("region", region);
		details.put("addressinfo", addressInfo);
		details.put("telphone", telphone);
	}

}
