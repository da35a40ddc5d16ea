/*
 * Requests item details from /item/getpciteminfo, sending only the item id. It parses the
 * "iteminfo" object into an Iteminfo and passes it to the listener, which must be a
 * PcItemInfoCallback. It works like ItemInfoTask apart from the endpoint and the callback method.
 */
package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

import java.util.Map;

import org.json.JSONObject;

public class PcItemInfoTask extends WxdHttpTask {

	String itemId;

	public PcItemInfoTask(Activity activity, String itemId, Boolean withDialog) {
		super(activity, "/item/getpciteminfo", withDialog);
		this.itemId = itemId;
	}

	@Override
	public void handleResponse(JSONObject json) {
		try {
			// A missing "iteminfo" object throws JSONException, which is rethrown unwrapped, and
			// onPcItemInfo is skipped.
			Iteminfo itemInfo = this.fromJsonObject(json.getJSONObject("iteminfo"), Iteminfo.class);
			((PcItemInfoCallback) this.listener).onPcItemInfo(itemInfo);
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("itemid", this.itemId);
	}

	// Rethrows the original exception unwrapped, checked or not.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
