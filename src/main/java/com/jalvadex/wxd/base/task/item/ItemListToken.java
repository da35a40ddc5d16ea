/*
 * Captures List<Item> for parsing in ItemListTask, keeping the element type that erasure would
 * otherwise drop.
 */
package com.jalvadex.wxd.base.task.item;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.item.model.Item;

import java.util.List;

class ItemListToken extends TypeToken<List<Item>> {
	final ItemListTask task;
	ItemListToken(ItemListTask task) {
		this.task = task;
	}
}
