/*
 * Requests /deal/gethomepagedata and reads three integer fields from the JSON reply into a
 * HomeHeaderData. It then hands that data to the listener, which must be a HomeHeaderListener.
 */
package com.jalvadex.wxd.base.task.statistics;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.statistics.model.HomeHeaderData;

import java.util.Map;

import org.json.JSONObject;

public class HomeHeaderTask extends WxdHttpTask {

	public HomeHeaderTask(Activity parent) {
		super(parent, "/deal/gethomepagedata", false);
	}

	@Override
	public void handleResponse(JSONObject resp) {
		try {
			HomeHeaderData data = new HomeHeaderData();
			// getInt throws if a key is absent or not numeric, so nothing reaches the listener;
			// the two totals are stored in float fields.
			data.tosendnum = resp.getInt("tosendnum");
			data.brokeagetotal = resp.getInt("brokeagetotal");
			data.revenuetotal = resp.getInt("revenuetotal");
			((HomeHeaderListener) listener).onHomeHeader(data);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Empty override: this task does nothing with the map it receives.
	 */
	@Override
	protected void saveCookies(Map<String, Object> map) {
	}

	// Rethrows the original exception (e.g. JSONException) without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
