/*
 * Fetches a range of sale-shop activities. Its endpoint is built from the config_api_url string
 * resource plus a path. saveCookies sends scene app with start and total, and handleResponse
 * either parses saleinfo into ActivityItem objects or calls onEmpty.
 */
package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SaleShopTask extends WxdHttpTask {

	private int start;
	private int total;

	public SaleShopTask(Activity context,int start,int total) {
		super(context, context.getString(R.string.config_api_url) + "/weidian/tws64/saleShopGet", false);
		setCharset("UTF-8");
		this.start=start;
		this.total=total;
	}

	@Override
	@SuppressWarnings("serial")
	public void handleResponse(JSONObject response) {
		try {
			// isNull is true for both a missing key and a JSON null, so both reach onEmpty. An
			// empty array still goes to onItems, with a size of 0.
			if (!response.isNull("saleinfo")) {
				// The totalLength passed on is this list's size, not a separate count from the
				// server.
				List<ActivityItem> list = fromJsonArray(
						response.getJSONArray("saleinfo"), new TypeToken<List<ActivityItem>>() {
						});
				((SaleShopListener) listener).onItems(list, list.size());
			}else{
				((SaleShopListener) listener).onEmpty();
			}
		} catch (Throwable t) {
			// Parse failures are rethrown unchecked rather than passed to onError.
			throw sneakyThrow(t);
		}
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("scene","app");
		// start and total are sent exactly as passed to the constructor.
		cookies.put("start", start);
		cookies.put("total", total);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
