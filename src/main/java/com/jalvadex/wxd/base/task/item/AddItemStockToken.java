/*
 * Captures the generic type List<Stock> for Gson, since a plain List loses its element type to
 * erasure. AddItemTask passes itself into the constructor.
 */
package com.jalvadex.wxd.base.task.item;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.item.model.Stock;

import java.util.List;

class AddItemStockToken extends TypeToken<List<Stock>> {
	final AddItemTask task;
	AddItemStockToken(AddItemTask task) {
		this.task = task;
	}
}
