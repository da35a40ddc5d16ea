/*
 * Fetches one deal's details from /deal/getdealinfo, sending only the deal id. handleResponse
 * parses the dealinfo object, totals item quantities, syncs the shared ServerTime clock from
 * systime, and then calls the DealInfoListener. Any failure is rethrown unchanged.
 */
package com.jalvadex.wxd.base.task.deal;

import android.app.Activity;

import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;
import com.jalvadex.wxd.base.task.item.model.Item;

import java.util.Map;

import org.json.JSONObject;

public class GetDealInfoTask extends WxdHttpTask {

	String dealId;

	public GetDealInfoTask(Activity activity, String dealId) {
		// The path is relative, unlike the share tasks, which prepend the config_api_url string
		// resource.
		super((Activity) activity, "/deal/getdealinfo", true);
		this.dealId = dealId;
	}

	@Override
	public void handleResponse(JSONObject response) {

		try {
			// 解析JSON Object
			Dealinfo dealinfo = fromJsonObject(
					response.getJSONObject("dealinfo"), Dealinfo.class);

			// 计算订单中每个商品的数量累加值
			if (dealinfo.getItemlist() != null) {
				// Only items whose trade state equals the deal's state are counted. With deal
				// state 3 and items (state 3, num 2), (state 5, num 1), (state 3, num 4), count
				// becomes 6. A null item list leaves count untouched.
				int count = 0;
				for (Item item : dealinfo.getItemlist()) {
					if (dealinfo.getState() == item.getTradestate()) {
						count += item.getNum();
					}
				}

				dealinfo.setCount(count);
			}

			// 同步时间
			long systime = response.getLong("systime");
			systime = systime * 1000; // 服务器返回的是秒为单位，这里需要转换为毫秒
			// ServerTime is updated before the listener runs.
			ServerTime.getInstance().syncTime(systime);

			((DealInfoListener) listener).onDealInfo(dealinfo);

		} catch (Exception ex) {
			// rethrow never returns; the throw keyword only satisfies the compiler. A
			// JSONException from a missing key, or an exception from the listener itself,
			// propagates as-is, and onDealInfo is skipped if parsing failed.
			throw rethrow(ex);

		}

	}

	@Override
	protected void saveCookies(Map<String, Object> headers) {
		headers.put("dealid", dealId);
	}

	// 原样抛出异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased at runtime, so the original exception, checked or not,
		// is thrown without wrapping, while callers see only a RuntimeException return type.
		throw (T) thrown;
	}

}
