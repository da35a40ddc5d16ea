/*
 * Reads the user's shared words with a GET to the configured API base URL plus /getsharedwords. It
 * sends the uin, decodes the reply as GBK, and hands the text to a SharedWordsListener.
 */
package com.jalvadex.wxd.base.task.share;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class GetSharedWordsTask extends WxdHttpTask {
	private String uin = null;

	public GetSharedWordsTask(Activity activity, String uin, boolean bExist){
		super(activity, activity.getString(R.string.config_api_url) + "/getsharedwords", bExist);
		this.uin = uin;
		setUsePost(false);
		setCharset("GBK");
	}
	
	/**
	 * When sharedwords is absent, optString gives the listener an empty string instead of
	 * throwing.
	 */
	@Override
	protected void handleResponse(JSONObject jsonObject) {
		((SharedWordsListener)listener).onSharedWords(jsonObject.optString("sharedwords"));
	}

	@Override
	protected void saveCookies(Map<String, Object> cookieSource) {
			cookieSource.put("uin", uin);
	}

}
