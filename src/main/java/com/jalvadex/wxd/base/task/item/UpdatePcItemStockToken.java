/*
 * Captures List<Stock> so UpdatePcItemTask can serialize its stock list with the element type
 * intact.
 */
package com.jalvadex.wxd.base.task.item;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.item.model.Stock;

import java.util.List;

class UpdatePcItemStockToken extends TypeToken<List<Stock>> {
	final UpdatePcItemTask task;
	UpdatePcItemStockToken(UpdatePcItemTask task) {
		this.task = task;
	}
}
