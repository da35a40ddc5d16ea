/*
 * Requests /shop/GetShopStatic with no added parameters, parses the response into a ShopStaticNum
 * and hands it to the listener. The cast fails with a ClassCastException unless the listener is a
 * ShopStaticNumTask.
 */
package com.jalvadex.wxd.base.task.shop;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.shop.model.ShopStaticNum;

import java.util.Map;

import org.json.JSONObject;

public class GetShopStaticTask extends WxdHttpTask {

	public GetShopStaticTask(Activity activity) {
		super(activity, "/shop/GetShopStatic", false);
	}

	@Override
	public void handleResponse(JSONObject response) {
		ShopStaticNum shopStatic = parseResponse(response, ShopStaticNum.class);
		((ShopStaticNumTask) listener).onShopStaticNum(shopStatic);
	}

	@Override
	protected void saveCookies(Map<String, Object> parameters) {
	}

}
