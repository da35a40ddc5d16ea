/*
 * Requests the flash list from /user/getflashlist, sending ispre=0, and hands the parsed ADs list
 * to the listener.
 */
package com.jalvadex.wxd.base.task.launch;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.launch.model.ADs;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlashListTask extends WxdHttpTask
{

	public FlashListTask(Activity activity)
	{
		super(activity, "/user/getflashlist", false);
	}

	@Override
	public void handleResponse(JSONObject resObj) throws Throwable
	{
		JSONArray array = resObj.getJSONArray("appflash");
		// getJSONArray throws JSONException when appflash is absent, so the callback is then not
		// reached. The listener must be a FlashListCallback, or the cast throws
		// ClassCastException.
		List<ADs> adsList = fromJsonArray(array, new FlashListTypeToken(this));
		((FlashListCallback) listener).onFlashListLoaded(adsList);
	}

	@Override
	protected void saveCookies(Map<String, Object> details)
	{
		details.put("ispre", 0);
	}

}
