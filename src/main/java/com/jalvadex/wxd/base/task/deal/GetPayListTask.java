/*
 * Requests one page of pending payments from /deal/getpaylist and passes them, with several server
 * totals, to a PayListListener. The response must carry paylist, totalnum, systime, jumptype,
 * tips, total, totalstateend and totalconfirmrecv. Any missing key throws from the strict org.json
 * getters and is rethrown unchanged.
 */
package com.jalvadex.wxd.base.task.deal;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.deal.model.Pay;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetPayListTask extends WxdHttpTask {

	/**
	 * Unlike in GetDealListTask, the state stays an int here, and it is also echoed back to the
	 * listener.
	 */
	int state;
	int startPage;
	int pageNum;

	public GetPayListTask(Activity activity, int state, int startPage,
			int pageNum) {
		super(activity, "/deal/getpaylist", false);
		this.state = state;
		this.startPage = startPage;
		this.pageNum = pageNum;
	}

	@Override
	public void handleResponse(JSONObject response) {

		try {
			// 解析JSON Object
			List<Pay> paylist = fromJsonArray(response.getJSONArray("paylist"),
					new TypeToken<List<Pay>>() {
					});

			// 当前用户总的待付款数量
			int totalNum = response.getInt("totalnum");

			// 同步服务器与终端的时间
			long systime = response.getLong("systime");
			systime = systime * 1000; // 服务器返回的是秒为单位，这里需要转换为毫秒
			ServerTime.getInstance().syncTime(systime);

			// getString and getLong throw on absent keys rather than defaulting, so the callback
			// never runs on a partial response.
			String jumpType = response.getString("jumptype");
			String tips = response.getString("tips");

			long total = response.getLong("total");
			long totalStateEnd = response.getLong("totalstateend");
			long totalConfirmRecv = response.getLong("totalconfirmrecv");

			((PayListListener) listener).onPayList(state, paylist, totalNum,
					jumpType, tips, total, totalStateEnd, totalConfirmRecv);

		} catch (Exception ex) {
			throw rethrow(ex);

		}

	}

	@Override
	protected void saveCookies(Map<String, Object> headers) {
		headers.put("state", state);
		headers.put("startpage", startPage);
		headers.put("pagenum", pageNum);

		// This is always 1, and every request carries it; the totals above are read as required
		// keys.
		headers.put("needtotal", 1);
	}

	// 原样抛出异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
