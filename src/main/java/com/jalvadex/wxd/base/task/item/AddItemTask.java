/*
 * Creates a new item through /item/additem. The constructor stores the form values, turning the
 * repair and invoice flags into 1 or 0. saveCookies copies every value into the request parameter
 * map, with the stock list serialized to a JSON string. handleResponse reads the item id and two
 * URLs from the reply and hands them to the listener, which must be an AddItemCallback or the cast
 * fails.
 */
package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.item.model.Stock;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddItemTask extends WxdHttpTask {

	String logoList;
	String title;
	String desc;
	List<Stock> stockList;
	long shipPrice;
	String cid;
	int state;
	int repair;
	int invoice;
	String province;
	String city;
	public AddItemTask(Activity activity, String logoList, String title, String desc,
			List<Stock> stockList, long shipPrice, String cid, int state,
			boolean repair, boolean invoice, String province, String city) {
		super(activity, "/item/additem", true);
		this.logoList = logoList;
		this.title = title;
		this.desc = desc;
		this.stockList = stockList;
		this.shipPrice = shipPrice;
		this.cid = cid;
		this.state = state;
		// The flags are stored as numbers because they are sent as numbers. For example,
		// repair=true is sent as repair=1.
		this.repair = repair ? 1 : 0;
		this.invoice = invoice ? 1 : 0;
		this.province = province;
		this.city = city;
	}

	@Override
	public void handleResponse(JSONObject json) {
		try {
			// getString throws JSONException if any of the three keys is missing. The catch
			// rethrows it unchanged, so onItemAdded is not called.
			String itemid = json.getString("itemid");
			String shopUrl = json.getString("h5url");
			String shareUrl = json.getString("shareurl");
			((AddItemCallback) this.listener).onItemAdded(itemid, shopUrl, shareUrl);
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		Gson gson = new Gson();
		// Serializes the stock list using the token's full generic type. The resulting JSON array
		// string is sent under the key "stock".
		String stock = gson.toJson(this.stockList, new AddItemStockToken(this).getType());
		cookies.put("logolist", this.logoList);
		cookies.put("title", this.title);
		cookies.put("desc", this.desc);
		cookies.put("stock", stock);
		cookies.put("shipprice", this.shipPrice);
		cookies.put("cid", this.cid);
		cookies.put("state", this.state);
		cookies.put("repair", this.repair);
		cookies.put("invoice", this.invoice);
		cookies.put("province", this.province);
		cookies.put("city", this.city);
	}

	// Rethrows the original exception unwrapped, checked or not.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
