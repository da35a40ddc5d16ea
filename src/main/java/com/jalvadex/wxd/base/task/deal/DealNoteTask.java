/*
 * Sends a deal id and the seller's note text to /deal/setdealnote with a progress dialog, and
 * calls the listener's onSuccess when a reply reaches handleResponse.
 */
package com.jalvadex.wxd.base.task.deal;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

/**
 * 保存卖家对订单的备注
 */
public class DealNoteTask extends WxdHttpTask {

	String dealId;
	String note;

	public DealNoteTask(Activity activity, String dealId, String note) {
		super(activity, "/deal/setdealnote", true);
		this.dealId = dealId;
		this.note = note;
	}

	/**
	 * The listener must be a DealNoteCallback or this cast throws ClassCastException; the reply
	 * body is not read.
	 */
	@Override
	public void handleResponse(JSONObject response) {
		((DealNoteCallback) listener).onSuccess();
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		params.put("dealid", dealId);
		params.put("note", note);
	}

}
