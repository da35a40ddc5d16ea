/*
 * Fetches the shop's share text with a GET to the configured API base URL plus the GetShopShareTxt
 * path, using scene app and UTF-8. It passes shareContent to a ShopShareTxtListener.
 */
package com.jalvadex.wxd.base.task.share;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class GetShopShareTxtTask extends WxdHttpTask {
	public GetShopShareTxtTask(Activity activity, boolean bExist) {
		super(activity, activity.getString(R.string.config_api_url) + "/weidian/tws64/GetShopShareTxt", bExist);
		setUsePost(false);
		setCharset("UTF-8");
	}

	/**
	 * An absent shareContent key reaches the listener as an empty string rather than as an error.
	 */
	@Override
	protected void handleResponse(JSONObject response) {
		((ShopShareTxtListener)listener).onShareText(
				response.optString("shareContent"));
	}

	@Override
	protected void saveCookies(Map<String, Object> headers) {
		headers.put("scene", "app");
	}
}
