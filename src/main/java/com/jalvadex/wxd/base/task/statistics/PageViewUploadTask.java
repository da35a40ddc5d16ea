package com.jalvadex.wxd.base.task.statistics;

import android.app.Activity;

import com.google.gson.GsonBuilder;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上报页面访问记录; the page views go as one JSON array under "pvlist".
 */
public class PageViewUploadTask extends WxdHttpTask {

	List<?> pageViews;

	public PageViewUploadTask(Activity activity, List<?> pageViews) {
		super(activity, "/statistics/uploadpv", false);
		this.pageViews = pageViews;
	}

	@Override
	public void handleResponse(JSONObject response) {
		((PageViewUploadCallback) listener).onUploaded();
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		// Final fields hold back-references to the collector, not data.
		params.put("pvlist", new GsonBuilder()
				.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.FINAL)
				.create().toJson(pageViews));
	}

}
