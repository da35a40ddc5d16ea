/*
 * Requests /user/getmenulist_v3 without a loading dialog and turns the JSON reply into a
 * DynamicMenuList. Each of the four arrays is parsed only when its key is present, so an absent
 * key leaves the matching list null. The result then goes to the listener, which must be a
 * MenuListListener.
 */
package com.jalvadex.wxd.base.task.menuv3;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenuList;

import java.util.Map;

import lombok.Lombok;

import org.json.JSONObject;

public class MenuListTask extends WxdHttpTask {

	public MenuListTask(Activity activity) {
		super(activity, "/user/getmenulist_v3", false);
	}
	
	@Override
	public void handleResponse(JSONObject data) {
		
	try {
		DynamicMenuList dml = new DynamicMenuList();

		// has() is checked first because getJSONArray throws when the key is missing.
		if (data.has("appmenu")) {
			dml.setAppmenu(fromJsonArray(data.getJSONArray("appmenu"), new AppMenuTypeToken(MenuListTask.this)));
		}
		
		if (data.has("banner")) {
			dml.setBanner(fromJsonArray(data.getJSONArray("banner"), new BannerTypeToken(MenuListTask.this)));
		}
		
		if (data.has("leftmenu")) {
			dml.setLeftmenu(fromJsonArray(data.getJSONArray("leftmenu"), new LeftMenuTypeToken(MenuListTask.this)));
		}
		
		if (data.has("buyermenu")) {
			dml.setBuyermenu(fromJsonArray(data.getJSONArray("buyermenu"), new BuyerMenuTypeToken(MenuListTask.this)));
		}
		((MenuListListener)listener).onMenuList(dml);
	} catch (Throwable t) {
		// Any failure is rethrown unchanged without being declared. This covers a JSONException
		// when a key holds something other than an array, and a ClassCastException from the
		// listener cast.
		throw Lombok.sneakyThrow(t);
	}
		
	}
	
	/**
	 * Adds nothing to the map, unlike the other tasks in this document.
	 */
	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		
	}
}
