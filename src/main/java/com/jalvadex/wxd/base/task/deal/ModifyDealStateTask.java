/*
 * Changes a deal's state through /deal/modifydealstate. The task is set up in one of two ways: the
 * six-argument constructor with ship company, code and carry id, or the one-argument constructor
 * followed by a chained setter. The chained setters fix optype to 2 or 3 and switch to a trade-id
 * list. saveCookies always sends all eight values, and the response body is ignored.
 */
package com.jalvadex.wxd.base.task.deal;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class ModifyDealStateTask extends WxdHttpTask {

	/**
	 * The empty-string defaults mean a field left unset is still sent, as an empty string. dealId
	 * has no default, and opType starts at 0.
	 */
	String shipCompany = "";
	String shipCode = "";
	String carryId = "";
	String isTradeIdListSet = "";
	String tradeIdList = "";
	String closeReason = "";
	int opType;
	String dealId;

	/**
	 * Meant to be followed by asTradeIdList or asTradeIdListClose; without one of them, optype is
	 * sent as 0 and dealid as null.
	 */
	public ModifyDealStateTask(Activity activity) {
		super((Activity) activity, "/deal/modifydealstate", true);
	}

	public ModifyDealStateTask(Activity activity, int opType, String dealId,
			String shipCompany, String shipCode, String carryId) {
		super((Activity) activity, "/deal/modifydealstate", true);
		this.opType = opType;
		this.dealId = dealId;
		this.shipCompany = shipCompany;
		this.shipCode = shipCode;
		this.carryId = carryId;
	}

	// 按交易单号列表设置 optype 2
	public ModifyDealStateTask asTradeIdList(String dealId, String tradeIdList) {
		// Every field is overwritten so values from an earlier setup cannot carry over. The ship
		// fields and closereason become empty.
		this.opType = 2;
		this.dealId = dealId;
		this.shipCompany = "";
		this.shipCode = "";
		this.carryId = "";
		this.isTradeIdListSet = "1";
		this.tradeIdList = tradeIdList;
		this.closeReason = "";

		return this;
	}

	// 关闭订单
	public ModifyDealStateTask asTradeIdListClose(String dealId,
			String tradeIdList, String closeReason) {
		// Works like asTradeIdList but with optype 3 and a close reason. For example,
		// asTradeIdListClose(id, list, reason) sends optype 3, istradeidlistset "1" and empty ship
		// fields.
		this.opType = 3;
		this.dealId = dealId;
		this.shipCompany = "";
		this.shipCode = "";
		this.carryId = "";
		this.isTradeIdListSet = "1";
		this.tradeIdList = tradeIdList;
		this.closeReason = closeReason;

		return this;
	}

	@Override
	public void handleResponse(JSONObject response) {
		((ModifyDealStateListener) listener).onSuccess();
	}

	@Override
	protected void saveCookies(Map<String, Object> headers) {
		headers.put("optype", opType);
		headers.put("dealid", dealId);
		headers.put("shipcompany", shipCompany);
		headers.put("shipcode", shipCode);
		headers.put("carryid", carryId);
		headers.put("istradeidlistset", isTradeIdListSet);
		headers.put("tradeidlist", tradeIdList);
		headers.put("closereason", closeReason);

	}

}
