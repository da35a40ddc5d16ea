package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to onAddCategoryClick of the add-or-edit screen.
 */
final class AddCategoryClickListener implements View.OnClickListener {
	
	final AddOrEditItemActivityV3 activity;
	
	AddCategoryClickListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onAddCategoryClick();
	}

}
