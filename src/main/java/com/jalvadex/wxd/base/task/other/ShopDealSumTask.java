package com.jalvadex.wxd.base.task.other;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.other.model.ShopDealSum;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 店铺流量与成交统计. type "1" gives one row summing the period, "2" one row per day; ftime names
 * the period ("ftime:{last}", "ftime>-7", "ftime>{thisWeek}", ...).
 */
public class ShopDealSumTask extends WxdHttpTask {

	String type;
	String ftime;
	String condition;

	public ShopDealSumTask(Activity activity, String type, String ftime, String condition) {
		super(activity, "/statistics/getshopdealsum", false);
		this.type = type;
		this.ftime = ftime;
		this.condition = condition;
	}

	@Override
	public void handleResponse(JSONObject response) {
		// A missing "data" gives an empty list.
		List<ShopDealSum> sums = fromJsonArray(response.optJSONArray("data"),
				new TypeToken<List<ShopDealSum>>() {
				});
		((ShopDealSumCallback) listener).onShopDealSums(sums);
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		params.put("type", type);
		params.put("ftime", ftime);
		params.put("condition", condition);
	}

}
