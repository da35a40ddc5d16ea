package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to addBlankRow of the add-or-edit screen.
 */
final class AddCategoryClickListener implements View.OnClickListener {
	
	final AddItemActivity activity;
	
	AddCategoryClickListener(AddItemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.addBlankRow();
	}

}
