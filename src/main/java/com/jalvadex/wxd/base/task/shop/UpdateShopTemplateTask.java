/*
 * Sends a template string for a Uin to the UpdateSTemplate path under config_shop_url. It hands
 * the unparsed response to an UpdateShopTemplateCallback listener.
 */
package com.jalvadex.wxd.base.task.shop;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class UpdateShopTemplateTask extends WxdHttpTask {

	@Override
	public void handleResponse(JSONObject response) {
		((UpdateShopTemplateCallback) listener).onUpdated(response);
	}

	private String uin = "";
	private String template = "";

	public UpdateShopTemplateTask(Activity activity, String uin, String template) {
		super(activity, activity.getString(R.string.config_shop_url) + "/DecorationFlag/UpdateSTemplate", true);
		this.uin = uin;
		this.template = template;
		// Only the charset is changed here. Unlike GetShopTemplateTask, setPostRequest is not
		// called, so the base task's own request mode stays in effect.
		setCharset("utf-8");
	}

	@Override
	protected void saveCookies(Map<String, Object> parameters) {
		parameters.put("Uin", uin);
		parameters.put("Template", template);
	}
}
