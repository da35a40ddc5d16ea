/*
 * Requests /user/getsharedtext without a loading dialog. It parses the whole reply into a Tips and
 * passes it to the listener, which must be a SharedTextListener.
 */
package com.jalvadex.wxd.base.task.menuv3;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.menuv3.model.Tips;

import java.util.Map;

import org.json.JSONObject;

public class SharedTextTask extends WxdHttpTask{
	
	int requestType = 0;
	
	public SharedTextTask(Activity activity) {
		super(activity, "/user/getsharedtext", false);
		// The field starts at 0, and the constructor then sets it to 100; saveCookies puts this
		// value under "type".
		requestType = 100;
	}

	@Override
	public void handleResponse(JSONObject result) {
		Tips tips = fromJsonObject(result, Tips.class);
		((SharedTextListener)listener).onSuccess(tips);
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("type", requestType);
		
	}

}
