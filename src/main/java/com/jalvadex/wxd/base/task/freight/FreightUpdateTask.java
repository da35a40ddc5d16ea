package com.jalvadex.wxd.base.task.freight;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

/**
 * 修改运费模板; params carry the template id ("templdateid") along with the fields.
 */
public class FreightUpdateTask extends WxdHttpTask {

	Map<String, Object> params;

	public FreightUpdateTask(Activity activity, Map<String, Object> params) {
		super(activity, "/freight/updatetemplate", true);
		this.params = params;
	}

	@Override
	public void handleResponse(JSONObject response) {
		((FreightUpdateListener) listener).onSuccess();
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.putAll(params);
	}

}
