package com.jalvadex.wxd.base.task.statistics;

import android.app.Activity;

import com.google.gson.GsonBuilder;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.lang.reflect.Modifier;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上报一次使用记录 (entry, exit and previous use times, uin) as JSON under "record".
 */
public class RecordUploadTask extends WxdHttpTask {

	Object record;

	public RecordUploadTask(Activity activity, Object record) {
		super(activity, "/statistics/uploadrecord", false);
		this.record = record;
	}

	@Override
	public void handleResponse(JSONObject response) {
		((RecordUploadCallback) listener).onUploaded();
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		// Final fields hold back-references to the collector, not data.
		params.put("record", new GsonBuilder()
				.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.FINAL)
				.create().toJson(record));
	}

}
