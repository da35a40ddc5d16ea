/*
 * Remeasures the add-or-edit screen's category list with measure(0, 0), which is an unspecified
 * width and height spec, then requests a new layout pass.
 */
package com.jalvadex.wxd.ui.item;

class CategoryListRemeasureRunnable implements Runnable {

	final AddOrEditItemActivityV3 activity;

	CategoryListRemeasureRunnable(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.add_item_category_list.measure(0, 0);
		activity.add_item_category_list.requestLayout();
	}
	
}
