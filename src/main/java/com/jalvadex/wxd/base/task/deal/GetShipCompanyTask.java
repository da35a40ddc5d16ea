/*
 * Fetches the shipping company list from /deal/getshipcompany with no request parameters, appends
 * one extra entry, and passes the list to a ShipCompanyListener.
 */
package com.jalvadex.wxd.base.task.deal;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.deal.model.WuliuCompany;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetShipCompanyTask extends WxdHttpTask {

	public GetShipCompanyTask(Activity activity) {
		super((Activity) activity, "/deal/getshipcompany", true);
	}

	@Override
	public void handleResponse(JSONObject response) {

		try {
			// 解析JSON Object
			List<WuliuCompany> companylist = fromJsonArray(response
					.getJSONArray("companylist"),
					new TypeToken<List<WuliuCompany>>() {
					});

			// 添加一项其它
			WuliuCompany otherCompany = new WuliuCompany();
			// The appended entry, code "0" named 其它 (other), always comes last, after every server
			// entry. It is added even when the server list is empty, giving a one-item list.
			otherCompany.setCode("0");
			otherCompany.setSname("其它");
			companylist.add(otherCompany);
			
			((ShipCompanyListener) listener).onShipCompanies(companylist);

		} catch (Exception ex) {
			throw rethrow(ex);

		}

	}

	/**
	 * No parameters are needed, so nothing is added to the map.
	 */
	@Override
	protected void saveCookies(Map<String, Object> headers) {

	}

	// 原样抛出异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
