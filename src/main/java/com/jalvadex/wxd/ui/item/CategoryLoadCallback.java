/*
 * Receives the loaded categories for CategoryActivity, appends them to its categories list and
 * calls refreshList so the rows appear. Earlier entries are kept rather than replaced.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.base.task.item.CategoryListCallback;
import com.jalvadex.wxd.base.task.item.model.Category;

import java.util.List;

class CategoryLoadCallback extends CategoryListCallback {

	final CategoryActivity activity;
	
	CategoryLoadCallback(CategoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCategoryList(List<Category> categories) {
		activity.categories.addAll(categories);
		activity.refreshList();
	}
}
