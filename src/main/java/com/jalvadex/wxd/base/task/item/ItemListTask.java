/*
 * Loads one page of items from /item/getitemlist, filtered by state. It sends state, startpage and
 * pagenum as given. It reads totalpage and the "item" array from the reply and passes both to the
 * listener, which must be an ItemListCallback.
 */
package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.item.model.Item;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ItemListTask extends WxdHttpTask {

	int state;
	int startPage;
	int pageNum;

	public ItemListTask(Activity activity, int state, int startpage, int pagenum) {
		super(activity, "/item/getitemlist", false);
		this.state = state;
		this.startPage = startpage;
		this.pageNum = pagenum;
	}

	@Override
	public void handleResponse(JSONObject json) {
		try {
			// totalpage is read before the array. If either key is missing, JSONException
			// propagates unwrapped and the callback is not called.
			int totalPage = json.getInt("totalpage");
			List<Item> itemList = this.fromJsonArray(json.getJSONArray("item"), new ItemListToken(this));
			((ItemListCallback) this.listener).onItemList(totalPage, itemList);
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		// No range checks happen here, so zero or negative page values reach the server unchanged.
		cookies.put("state", this.state);
		cookies.put("startpage", this.startPage);
		cookies.put("pagenum", this.pageNum);
	}

	// Rethrows the original exception unwrapped, checked or not.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
