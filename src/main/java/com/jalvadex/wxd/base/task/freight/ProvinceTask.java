/*
 * Asks /freight/getprovincelist, with no parameters and a progress dialog, for the provinces a
 * freight template may target, and hands them to a ProvinceListener as FreightDest objects.
 */
package com.jalvadex.wxd.base.task.freight;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.freight.model.FreightDest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取运费模板可选的省份
 */
public class ProvinceTask extends WxdHttpTask {

	public ProvinceTask(Activity activity) {
		super(activity, "/freight/getprovincelist", true);
	}

	/**
	 * The anonymous TypeToken subclass keeps the full type List<FreightDest>, which erasure would
	 * otherwise lose, so the array can be read as FreightDest items.
	 */
	@Override
	public void handleResponse(JSONObject response) {
		// A missing "provincelist" gives an empty list.
		List<FreightDest> provinces = fromJsonArray(response.optJSONArray("provincelist"),
				new TypeToken<List<FreightDest>>() {
				});
		((ProvinceListener) listener).onProvinces(provinces);
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
	}

}
