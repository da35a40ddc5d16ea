/*
 * Requests /shop/getshopsign, forwarding decSupport to the base constructor unchanged. It passes
 * the raw JSON response to the listener, which must be a ShopSignCallback.
 */
package com.jalvadex.wxd.base.task.shop;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class ShopInfoTask extends WxdHttpTask {

	public ShopInfoTask(Activity activity, boolean decSupport) {
		super(activity, "/shop/getshopsign", decSupport);
	}

	@Override
	protected void handleResponse(JSONObject response) {
		((ShopSignCallback) listener).onSignResponse(response);
	}

	@Override
	protected void saveCookies(Map<String, Object> parameters) {
	}
}
