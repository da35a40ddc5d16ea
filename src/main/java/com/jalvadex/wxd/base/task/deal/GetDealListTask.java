/*
 * Requests one page of the user's deals, filtered by state, from /deal/getdeallist. The deallist
 * array is parsed with Gson type info and each deal gets a quantity total. Next, totalnum is read
 * and systime syncs ServerTime. Only then does the DealListListener receive the page and the
 * total. Any exception is rethrown unwrapped, and the callback is skipped.
 */
package com.jalvadex.wxd.base.task.deal;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.deal.model.Deal;
import com.jalvadex.wxd.base.task.deal.model.DealItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetDealListTask extends WxdHttpTask {
	String state;
	int startPage;
	int pageNum;

	public GetDealListTask(Activity activity, int state, int startPage,
			int pageNum) {
		super(activity, "/deal/getdeallist", false);
		// The state is kept as its decimal string, e.g. 2 becomes "2", and is sent that way.
		this.state = state + "";
		this.startPage = startPage;
		this.pageNum = pageNum;
	}

	@Override
	public void handleResponse(JSONObject response) {

		try {
			// 解析JSON Object
			List<Deal> deallist = fromJsonArray(response
					.getJSONArray("deallist"),
					new TypeToken<List<Deal>>() {
					});

			// 计算订单中每个商品的数量累加值
			for (Deal deal : deallist) {
				// This uses the same rule as the detail request: sum num over items whose trade
				// state matches the deal's state. Deals with no item list keep whatever count the
				// parse gave them.
				if (deal.getItemlist() != null) {
					int count = 0;
					for (DealItem item : deal.getItemlist()) {
						if (deal.getState() == item.getTradestate()) {
							count += item.getNum();
						}
					}

					deal.setCount(count);
				}

			}

			// 当前用户总的订单数量
			int totalNum = response.getInt("totalnum");

			// 同步服务器与终端的时间
			long systime = response.getLong("systime");
			systime = systime * 1000; // 服务器返回的是秒为单位，这里需要转换为毫秒
			ServerTime.getInstance().syncTime(systime);

			((DealListListener) listener).onDealList(deallist, totalNum);

		} catch (Exception ex) {
			// A missing totalnum or systime key throws from the org.json getter, so the listener
			// is never called with partial data.
			throw rethrow(ex);

		}

	}

	@Override
	protected void saveCookies(Map<String, Object> headers) {
		// startpage and pagenum are sent as given; no range check is done here.
		headers.put("state", state);
		headers.put("startpage", startPage);
		headers.put("pagenum", pageNum);
	}

	// 原样抛出异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
