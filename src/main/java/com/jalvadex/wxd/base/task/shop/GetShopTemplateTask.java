/*
 * Fetches the template for a given Uin from a URL built on the config_shop_url resource. It parses
 * the response into a ShopTemplate and passes it to a ShopTemplateCallback listener.
 */
package com.jalvadex.wxd.base.task.shop;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.shop.model.ShopTemplate;

import java.util.Map;

import org.json.JSONObject;

public class GetShopTemplateTask extends WxdHttpTask {

	@Override
	public void handleResponse(JSONObject response) {
		ShopTemplate template = parseResponse(response, ShopTemplate.class);
		((ShopTemplateCallback) listener).onTemplate(template);
	}

	private String uin = "";

	public GetShopTemplateTask(Activity activity, String uin) {
		super(activity, activity.getString(R.string.config_shop_url) + "/DecorationFlag/GetSTemplate", true);
		this.uin = uin;
		// Charset and request mode are set after the base constructor has run, so these values are
		// the ones in place when the task executes.
		setCharset("utf-8");
		setPostRequest(false);
	}

	@Override
	protected void saveCookies(Map<String, Object> parameters) {
		parameters.put("Uin", uin);
		// The current time in milliseconds, as a string, is read each time the parameters are
		// built, so each request carries its own value.
		parameters.put("timestamp", "" + System.currentTimeMillis());
	}
}
