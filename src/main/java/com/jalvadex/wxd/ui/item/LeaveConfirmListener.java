package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Leaving the PC item editor was confirmed: closes it.
 */
class LeaveConfirmListener implements View.OnClickListener {

	final EditPCItemActivity activity;

	LeaveConfirmListener(EditPCItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
