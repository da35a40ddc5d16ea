/*
 * Callback receiving the raw response of UpdateShopTemplateTask.
 */
package com.jalvadex.wxd.base.task.shop;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

import org.json.JSONObject;

public abstract class UpdateShopTemplateCallback extends
		WxdErrorHandlingTask {
	public abstract void onUpdated(JSONObject response);
}
