package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to openCategoryPicker of the add-or-edit screen.
 */
final class ChangeCategoryClickListener implements View.OnClickListener {

	final AddItemActivity activity;
	
	ChangeCategoryClickListener(AddItemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openCategoryPicker();
	}

}
