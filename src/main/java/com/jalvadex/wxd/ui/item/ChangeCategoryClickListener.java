package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to onChangeCategoryClick of the add-or-edit screen.
 */
final class ChangeCategoryClickListener implements View.OnClickListener {

	final AddOrEditItemActivityV3 activity;
	
	ChangeCategoryClickListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onChangeCategoryClick();
	}

}
