/*
 * Gson TypeToken capturing List<Stock>, so JSON can be deserialized into a list of Stock objects.
 */
package com.jalvadex.wxd.ui.item;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.item.model.Stock;

import java.util.List;

class StockListType extends TypeToken<List<Stock>> {

	final AddOrEditItemActivityV3 activity;

	StockListType(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	
}
