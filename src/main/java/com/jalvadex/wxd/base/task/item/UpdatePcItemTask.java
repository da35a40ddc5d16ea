/*
 * Sends a reduced item update to /item/updatepcitem with the title, stock list, repair and
 * invoice, each paired with an "is…set" flag. The title and stock flags come from stringStatus and
 * listStatus, while repair and invoice always send 1. The reply body is unused, and the listener,
 * which must be an UpdatePcItemCallback, is notified.
 */
package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.item.model.Stock;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UpdatePcItemTask extends WxdHttpTask {

	String itemId;
	String title;
	List<Stock> stockList;
	int repair;
	int invoice;

	public UpdatePcItemTask(Activity activity, String itemId, String title, List<Stock> stockList, boolean repair, boolean invoice) {
		super(activity, "/item/updatepcitem", true);
		this.itemId = itemId;
		this.title = title;
		this.stockList = stockList;
		// The booleans become 1 or 0 because they are sent as numeric parameters.
		this.repair = repair ? 1 : 0;
		this.invoice = invoice ? 1 : 0;
	}

	@Override
	public void handleResponse(JSONObject json) {
		((UpdatePcItemCallback) this.listener).onPcItemUpdated();
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		Gson gson = new Gson();
		String stock = gson.toJson(this.stockList, new UpdatePcItemStockToken(this).getType());

		cookies.put("itemid", this.itemId);

		cookies.put("title", this.title);
		cookies.put("istitleset", this.stringStatus(this.title));

		cookies.put("stock", stock);
		cookies.put("isstockset", this.listStatus(this.stockList));

		cookies.put("repair", this.repair);
		cookies.put("isrepairset", 1);

		cookies.put("invoice", this.invoice);
		cookies.put("isinvoiceset", 1);
	}
}
