/*
 * Sends an edited item to /item/updateitem. Each value goes with a companion "is…set" flag. The
 * logo list, title and description take their flags from stringStatus, and the stock list from
 * listStatus, both defined in the base class. Ship price, repair, invoice and cid always send 1.
 * The reply body is not read; the listener, which must be an UpdateItemCallback, is simply
 * notified.
 */
package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.item.model.Stock;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UpdateItemTask extends WxdHttpTask {

	String itemId;
	String logoList;
	String title;
	String desc;
	List<Stock> stockList;
	long shipPrice;
	String cid;
	int repair;
	int invoice;

	/**
	 * Parameter order differs from AddItemTask: cid and shipPrice come before stockList. Callers
	 * must follow this order.
	 */
	public UpdateItemTask(Activity activity, String itemId, String logoList,
			String title, String desc, String cid, long shipPrice,
			List<Stock> stockList, boolean repair, boolean invoice) {
		super(activity, "/item/updateitem", true);
		this.itemId = itemId;
		this.logoList = logoList;
		this.title = title;
		this.desc = desc;
		this.shipPrice = shipPrice;
		this.stockList = stockList;
		this.repair = repair ? 1 : 0;
		this.invoice = invoice ? 1 : 0;
		this.cid = cid;
	}

	@Override
	public void handleResponse(JSONObject json) {
		((UpdateItemCallback) this.listener).onItemUpdated();
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		Gson gson = new Gson();
		// The stock JSON is built from the token's generic type and sent under "stock" beside its
		// isstockset flag.
		String stock = gson.toJson(this.stockList, new UpdateItemStockToken(this).getType());

		cookies.put("itemid", this.itemId);

		cookies.put("logolist", this.logoList);
		// The raw field is sent as given; only the flag beside it depends on stringStatus.
		cookies.put("islogolistset", this.stringStatus(this.logoList));

		cookies.put("title", this.title);
		cookies.put("istitleset", this.stringStatus(this.title));

		cookies.put("desc", this.desc);
		cookies.put("isdescset", this.stringStatus(this.desc));

		cookies.put("stock", stock);
		cookies.put("isstockset", this.listStatus(this.stockList));

		cookies.put("shipprice", this.shipPrice);
		// These four flags are fixed at 1, so a ship price of 0 or a null cid is still marked as
		// set.
		cookies.put("isshippriceset", 1);

		cookies.put("repair", this.repair);
		cookies.put("isrepairset", 1);

		cookies.put("invoice", this.invoice);
		cookies.put("isinvoiceset", 1);

		cookies.put("cid", this.cid);
		cookies.put("iscidset", 1);
	}
}
