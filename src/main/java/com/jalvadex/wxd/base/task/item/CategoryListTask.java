/*
 * Fetches all categories from /item/getcategorylist without sending any parameters. handleResponse
 * parses the "category" array into Category objects and passes the list to the listener, which
 * must be a CategoryListCallback. Parsing errors are rethrown unwrapped.
 */
package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.item.model.Category;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CategoryListTask extends WxdHttpTask {

	public CategoryListTask(Activity activity) {
		super(activity, "/item/getcategorylist", true);
	}

	@Override
	public void handleResponse(JSONObject json) {
		try {
			// fromJsonArray converts the array using the token's List<Category> type. A missing
			// "category" key throws JSONException before the callback is reached.
			List<Category> categoryList = this.fromJsonArray(json.getJSONArray("category"), new CategoryListToken(this));
			((CategoryListCallback) listener).onCategoryList(categoryList);
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	/**
	 * Left empty because this request needs no parameters.
	 */
	@Override
	protected void saveCookies(Map<String, Object> cookies) {
	}

	// Rethrows the original exception unwrapped, checked or not.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
