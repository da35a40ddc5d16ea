package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to perform_add_item_expand_but of the add-or-edit screen.
 */
final class ExpandClickListener implements View.OnClickListener {

	final AddOrEditItemActivityV3 activity;
	
	ExpandClickListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.perform_add_item_expand_but();
	}

}
