/*
 * Another Gson TypeToken capturing List<Stock>; its type lets Gson deserialize JSON arrays into
 * Stock lists.
 */
package com.jalvadex.wxd.ui.item;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.item.model.Stock;

import java.util.List;

class StockListTypeToken extends TypeToken<List<Stock>> {

	final AddOrEditItemActivityV3 activity;

	StockListTypeToken(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	
}
