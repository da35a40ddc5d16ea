/*
 * Fetches shop info from /shop/getshopinfo with no added parameters. It parses the response into a
 * Shop and passes it to the listener, which must be a ShopInfoCallback.
 */
package com.jalvadex.wxd.base.task.shop;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;

import java.util.Map;

import org.json.JSONObject;

public class GetShopInfoTask extends WxdHttpTask {

	public GetShopInfoTask(Activity activity) {
		super(activity, "/shop/getshopinfo", false);
	}

	@Override
	public void handleResponse(JSONObject response) {
		Shop shop = parseResponse(response, Shop.class);
		((ShopInfoCallback) listener).onShopInfo(shop);
	}

	@Override
	protected void saveCookies(Map<String, Object> parameters) {
	}

}
