package com.jalvadex.wxd.base.task.freight;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

/**
 * 新增运费模板; params are the form the editor built (name, maxindex and the rule fields).
 */
public class FreightCreateTask extends WxdHttpTask {

	Map<String, Object> params;

	public FreightCreateTask(Activity activity, Map<String, Object> params) {
		this(activity, "/freight/addtemplate", params);
	}

	/** FreightUpdateTask sends its form the same way to its own path. */
	protected FreightCreateTask(Activity activity, String path, Map<String, Object> params) {
		super(activity, path, true);
		this.params = params;
	}

	@Override
	public void handleResponse(JSONObject response) {
		((FreightCreateListener) listener).onSuccess();
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.putAll(params);
	}

}
