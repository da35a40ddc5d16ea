/*
 * Dialog OK callback that closes the owning activity when the user confirms.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.ui.dialog.OkCallback;

class FinishOnOkListener implements OkCallback {

	final AddOrEditItemActivityV3 activity;

	FinishOnOkListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void ok() {
		activity.finish();
	}
}
