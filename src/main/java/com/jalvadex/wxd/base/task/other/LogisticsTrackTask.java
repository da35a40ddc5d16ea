/*
 * Fetches a waybill's trace by carry id and company code from /deal/getwuliutrace, without a
 * progress dialog, and gives the lines to a LogisticsTrackCallback as a string array.
 */
package com.jalvadex.wxd.base.task.other;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 物流跟踪: the waybill's trace lines, oldest first, each "yyyy-MM-dd HH:mm:ss text".
 */
public class LogisticsTrackTask extends WxdHttpTask {

	String carryId;
	String companyCode;

	public LogisticsTrackTask(Activity activity, String carryId, String companyCode) {
		super(activity, "/deal/getwuliutrace", false);
		this.carryId = carryId;
		this.companyCode = companyCode;
	}

	@Override
	public void handleResponse(JSONObject response) {
		// A missing "tracelist" gives no steps.
		JSONArray array = response.optJSONArray("tracelist");
		// A null array gives length 0, so the loop never runs and array is never dereferenced.
		String[] steps = new String[array == null ? 0 : array.length()];
		for (int i = 0; i < steps.length; i++) {
			// optString turns non-string entries into their text instead of throwing.
			steps[i] = array.optString(i);
		}
		((LogisticsTrackCallback) listener).onTrackSteps(steps);
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		params.put("carryid", carryId);
		params.put("companycode", companyCode);
	}

}
