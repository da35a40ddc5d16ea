/*
 * Saves the shop's share title and content with a GET to the SetShopShareTxt path, using scene app
 * and UTF-8. The response is only logged, and the SetShopShareTxtListener receives an empty string
 * rather than the content.
 */
package com.jalvadex.wxd.base.task.share;

import android.app.Activity;
import android.util.Log;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class SetShopShareTxtTask extends WxdHttpTask {
	private String shareContent;

	private String shareTitle;
	/**
	 * Arguments come as title then content, the reverse of the field order.
	 */
	public SetShopShareTxtTask(Activity activity,String shareTitle,String shareContent, boolean bExist) {
		super(activity, activity.getString(R.string.config_api_url) + "/weidian/tws64/SetShopShareTxt", bExist);
		setCharset("UTF-8");
		this.shareContent = shareContent;
		this.shareTitle = shareTitle;
		setUsePost(false);
	}

	@Override
	protected void handleResponse(JSONObject response) {
		Log.i("msg","json shop:"+response);
		((SetShopShareTxtListener)listener).onSet("");
	}

	@Override
	protected void saveCookies(Map<String, Object> headers) {
		headers.put("scene", "app");
		headers.put("shareTitle", shareTitle);
		headers.put("shareContent", shareContent);
	}
}
