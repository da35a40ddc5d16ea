package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to onExpandClick of the add-or-edit screen.
 */
final class ExpandClickListener implements View.OnClickListener {

	final AddOrEditItemActivityV3 activity;
	
	ExpandClickListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onExpandClick();
	}

}
