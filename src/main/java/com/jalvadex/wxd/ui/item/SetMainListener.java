package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Photo menu button of the PC item editor. Makes the photo at the position the main (first) photo.
 */
class SetMainListener implements View.OnClickListener {

	final EditPCItemActivity activity;
	final int position;

	SetMainListener(EditPCItemActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.moveToFirst(position);
		activity.dialog.dismiss();
	}
}
