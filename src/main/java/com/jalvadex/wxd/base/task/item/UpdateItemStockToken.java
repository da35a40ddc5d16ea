/*
 * Captures List<Stock> so UpdateItemTask can serialize its stock list with the element type
 * intact.
 */
package com.jalvadex.wxd.base.task.item;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.item.model.Stock;

import java.util.List;

class UpdateItemStockToken extends TypeToken<List<Stock>> {
	final UpdateItemTask task;
	UpdateItemStockToken(UpdateItemTask task) {
		this.task = task;
	}
}
