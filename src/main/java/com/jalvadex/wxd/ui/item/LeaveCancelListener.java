package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Leaving the PC item editor was cancelled: the editor stays open.
 */
class LeaveCancelListener implements View.OnClickListener {

	final EditPCItemActivity activity;

	LeaveCancelListener(EditPCItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
