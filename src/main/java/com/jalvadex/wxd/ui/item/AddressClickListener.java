package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to perform_list_address_layout_but of the add-or-edit screen.
 */
final class AddressClickListener implements View.OnClickListener {
	
	final AddOrEditItemActivityV3 activity;
	
	AddressClickListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.perform_list_address_layout_but();
	}
	
}
