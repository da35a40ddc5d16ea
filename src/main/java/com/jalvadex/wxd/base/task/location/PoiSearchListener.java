package com.jalvadex.wxd.base.task.location;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

import org.json.JSONObject;

/**
 * PoiSearchTask casts its listener to this type on response; root is the whole reply.
 */
public abstract class PoiSearchListener extends WxdErrorHandlingTask {
	public abstract void onPoiSearched(JSONObject root);
}
