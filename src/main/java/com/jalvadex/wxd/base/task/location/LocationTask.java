/*
 * Base for requests to the map web service: the constructor switches the task to GET with utf-8,
 * baseUrl points at the config_map_url resource, and onJsonResponse splits replies by status.
 */
package com.jalvadex.wxd.base.task.location;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import org.json.JSONObject;

/**
 * A GET to the map web service (utf-8). Its replies carry "status" (0 = success) and "message"
 * instead of ret/err.
 */
public abstract class LocationTask extends WxdHttpTask {

	public LocationTask(Activity activity, String path, boolean showProgressDialog) {
		super(activity, path, showProgressDialog);
		setCharset("utf-8");
		setUsePost(false);
	}

	@Override
	protected String baseUrl() {
		return activity.getString(R.string.config_map_url);
	}

	@Override
	public void onJsonResponse(JSONObject response) {
		// A missing or non-numeric status reads as -1 and takes the error branch, so only an
		// explicit 0 reaches handleResponse.
		int status = response.optInt("status", -1);
		if (status == 0) {
			handleResponse(response);
		} else {
			// The listener must extend WxdErrorHandlingTask; onError gets an empty message when
			// none is sent, and the progress dialog is closed after it.
			WxdErrorHandlingTask hwTask = (WxdErrorHandlingTask) listener;
			hwTask.onError(status, response.optString("message"));
			dismissProgressDialog();
		}
	}

	@Override
	protected abstract void handleResponse(JSONObject response);
}
