/*
 * Sends a shop name to /shop/createshop. On response it calls onCreated on the listener, which
 * must be a CreateShopCallback, without reading the body.
 */
package com.jalvadex.wxd.base.task.shop;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class CreateShopTask extends WxdHttpTask {

	String shopName;

	@Override
	public void handleResponse(JSONObject response) {
		((CreateShopCallback) listener).onCreated();
	}

	public CreateShopTask(Activity activity, String shopName) {
		super(activity, "/shop/createshop", true);
		this.shopName = shopName;
	}

	@Override
	protected void saveCookies(Map<String, Object> parameters) {
		parameters.put("shopname", shopName);
	}
}
