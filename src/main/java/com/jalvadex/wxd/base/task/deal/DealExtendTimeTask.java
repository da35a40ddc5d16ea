/*
 * Sends a deal id and a number of days to /deal/extenddealtime with a progress dialog, and calls
 * the listener's onSuccess when a reply reaches handleResponse.
 */
package com.jalvadex.wxd.base.task.deal;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

/**
 * 延长订单的收货时间
 */
public class DealExtendTimeTask extends WxdHttpTask {

	String dealId;
	int days;

	public DealExtendTimeTask(Activity activity, String dealId, int days) {
		super(activity, "/deal/extenddealtime", true);
		this.dealId = dealId;
		this.days = days;
	}

	/**
	 * The listener must be a DealExtendTimeListener or this cast throws ClassCastException; the
	 * reply body is not read.
	 */
	@Override
	public void handleResponse(JSONObject response) {
		((DealExtendTimeListener) listener).onSuccess();
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		params.put("dealid", dealId);
		params.put("days", days);
	}

}
