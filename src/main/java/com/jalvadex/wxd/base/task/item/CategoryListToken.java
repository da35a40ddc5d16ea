/*
 * Captures List<Category> for parsing in CategoryListTask, keeping the element type that erasure
 * would otherwise drop.
 */
package com.jalvadex.wxd.base.task.item;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.item.model.Category;

import java.util.List;

class CategoryListToken extends TypeToken<List<Category>> {
	final CategoryListTask task;
	CategoryListToken(CategoryListTask task) {
		this.task = task;
	}
}
