/*
 * Sends a new shipping price for a deal and its listed trades to /deal/ModifyDealPrice. The
 * response body is ignored, and the ModifyDealPriceListener is simply told it succeeded.
 */
package com.jalvadex.wxd.base.task.deal;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class ModifyDealPriceTask extends WxdHttpTask {

	String shipPrice;
	String dealId;
	String tradeIdList;

	/**
	 * Arguments arrive as dealId, tradeIdList, shipPrice, which differs from the field order
	 * above.
	 */
	public ModifyDealPriceTask(Activity activity, String dealId,
			String tradeIdList, String shipPrice) {
		super((Activity) activity, "/deal/ModifyDealPrice", true);
		this.dealId = dealId;
		this.tradeIdList = tradeIdList;		
		this.shipPrice = shipPrice;
	}

	@Override
	public void handleResponse(JSONObject response) {
		((ModifyDealPriceListener) listener).onSuccess();
	}

	@Override
	protected void saveCookies(Map<String, Object> headers) {
		headers.put("dealid", dealId);
		headers.put("tradeidlist", tradeIdList);
		// This is always "1", marking that shipprice is being set.
		headers.put("isshippriceset", "1");
		headers.put("shipprice", shipPrice);
	}

}
