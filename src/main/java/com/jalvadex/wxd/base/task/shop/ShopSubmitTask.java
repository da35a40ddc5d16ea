/*
 * Sends shop decoration fields to /shop/decorateshop and reports the type value from the response
 * to a ShopTask listener. Each of the five fields is sent with a paired is...set flag, which
 * stringStatus computes from the same string, so each flag follows the value given to the
 * constructor.
 */
package com.jalvadex.wxd.base.task.shop;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopSubmitTask extends WxdHttpTask {

	@Override
	public void handleResponse(JSONObject response) {
		try {
			// getInt throws a JSONException when type is missing or not numeric, and the listener
			// is then not called.
			int type = response.getInt("type");
			((ShopTask) listener).onTypeChanged(type);
		} catch (JSONException e) {
			// rethrow lets the checked JSONException leave handleResponse without a throws clause.
			throw rethrow(e);
		}
	}

	String shopName;
	String logo;
	String signs;
	String wxNum;
	String notice;

	public ShopSubmitTask(Activity activity, String shopName, String logo,
			String signs, String wxNum, String notice) {
		super(activity, "/shop/decorateshop", true);
		this.shopName = shopName;
		this.logo = logo;
		this.signs = signs;
		this.wxNum = wxNum;
		this.notice = notice;
	}

	@Override
	protected void saveCookies(Map<String, Object> parameters) {
		parameters.put("shopname", shopName);
		parameters.put("isshopnameset", stringStatus(shopName));

		parameters.put("logo", logo);
		parameters.put("islogoset", stringStatus(logo));

		parameters.put("signs", signs);
		parameters.put("issignsset", stringStatus(signs));

		parameters.put("wxnum", wxNum);
		parameters.put("iswxnumset", stringStatus(wxNum));

		parameters.put("notice", notice);
		parameters.put("isnoticeset", stringStatus(notice));
	}

	// rethrows the checked exception unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
