/*
 * Looks up place suggestions for a keyword within a city on the map service, without a progress
 * dialog, and passes the whole reply to a PoiSearchListener.
 */
package com.jalvadex.wxd.base.task.location;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

/**
 * 按关键字搜索城市内的地点; the reply's "data" lists {title, address, location{lat, lng}}.
 */
public class PoiSearchTask extends LocationTask {

	String city;
	String keyword;
	String key;

	public PoiSearchTask(Activity activity, String city, String keyword, String key) {
		super(activity, "/ws/place/v1/suggestion", false);
		this.city = city;
		this.keyword = keyword;
		this.key = key;
	}

	@Override
	public void handleResponse(JSONObject response) {
		((PoiSearchListener) listener).onPoiSearched(response);
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		// The city goes out under the name region; key is sent exactly as the caller gives it.
		params.put("region", city);
		params.put("keyword", keyword);
		params.put("key", key);
	}

}
