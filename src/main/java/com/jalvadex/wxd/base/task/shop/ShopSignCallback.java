/*
 * Callback receiving the unparsed JSON response of ShopInfoTask.
 */
package com.jalvadex.wxd.base.task.shop;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

import org.json.JSONObject;

public abstract class ShopSignCallback extends WxdErrorHandlingTask {

	public abstract void onSignResponse(JSONObject object);

}
