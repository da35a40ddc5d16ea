/*
 * Reports one page name to /log/reportcontent without a progress dialog; handleResponse ignores
 * the reply and calls no listener.
 */
package com.jalvadex.wxd.base.task.other;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

/**
 * 上报打开的页面; the reply carries nothing the app uses.
 */
public class ContentLogReportTask extends WxdHttpTask {

	String page;

	public ContentLogReportTask(Activity activity, String page) {
		super(activity, "/log/reportcontent", false);
		this.page = page;
	}

	@Override
	public void handleResponse(JSONObject response) {
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		params.put("page", page);
	}

}
