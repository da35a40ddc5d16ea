/*
 * Fetches one page of forward items. saveCookies sends fixed channel values plus the start page
 * and page size. handleResponse reads totalitem and, when it is positive, parses itemlist into
 * ProxyItem objects through fromJsonArray and a Gson TypeToken.
 */
package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ForwardItemTask extends WxdHttpTask {

	int userId;
	int startPage;
	int pageSize;
	public ForwardItemTask(Activity context, int userId,
			int startPage,
			int pageSize) {
		super(context, "/distribution/getforwarditem", false);
		this.userId = userId;
		this.startPage = startPage;
		this.pageSize = pageSize;
	}

	/**
	 * The anonymous TypeToken subclass keeps the List<ProxyItem> type at runtime so Gson can build
	 * ProxyItem elements. The serial suppression covers that subclass.
	 */
	@Override
	@SuppressWarnings("serial")
	public void handleResponse(JSONObject response) {
		try {
			int total = response.getInt("totalitem");
			// When total is 0 or negative, the listener receives an empty list.
			if (total > 0) {
				// With totalitem 25, for example, itemlist is parsed and onItems gets 25 plus this
				// page's items, so the list size can be smaller than total.
				List<ProxyItem> items = fromJsonArray(
						response.getJSONArray("itemlist"), new TypeToken<List<ProxyItem>>() {
						});
				((ForwardItemListener) listener).onItems(total, items);
			} else {
				((ForwardItemListener) listener).onItems(total, new ArrayList<ProxyItem>());
			}

		} catch (Throwable t) {
			// Any failure, such as a missing totalitem or itemlist, is rethrown unchecked and
			// never reaches the listener's onError.
			throw sneakyThrow(t);
		}
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("distid", "ppxdapp");
		cookies.put("channelid", "ppxdapp");
		// siteid and querytype go in as Integer values, while the other fixed entries are Strings.
		cookies.put("siteid", 2);
		cookies.put("querytype", 0);
		// startpage and pagesize are sent exactly as passed, with no range check, so 0 or negative
		// values go out unchanged.
		cookies.put("startpage", startPage);
		cookies.put("pagesize", pageSize);
		cookies.put("source", "ppxdapp");
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
