/*
 * Opens the add-or-edit screen's photo dialog through showPhotoDialog when the view is clicked.
 */
package com.jalvadex.wxd.ui.item;

import android.view.View;

class PhotoDialogClickListener implements View.OnClickListener {
	
	final AddOrEditItemActivityV3 activity;
	
	PhotoDialogClickListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoDialog();
	}
}
