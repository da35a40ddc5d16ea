/*
 * Requests /distribution/GetSummaryData, maps the whole JSON reply into an IndexStatisticsPack and
 * passes it to the listener, which must be a SummaryListener.
 */
package com.jalvadex.wxd.base.task.statistics;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.statistics.model.IndexStatisticsPack;

import java.util.Map;

import org.json.JSONObject;

public class SummaryTask extends WxdHttpTask {

	public SummaryTask(Activity parent) {
		super(parent, "/distribution/GetSummaryData", false);
	}

	@Override
	public void handleResponse(JSONObject resp) {
		IndexStatisticsPack pack = fromJsonObject(resp,
				IndexStatisticsPack.class);
		((SummaryListener) listener).onSummaryData(pack);
	}

	/**
	 * Empty override: this task does nothing with the map it receives.
	 */
	@Override
	protected void saveCookies(Map<String, Object> map) {
	}

}
