package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Photo menu button of the PC item editor. Moves the photo at the position one place forward.
 */
class MoveForwardListener implements View.OnClickListener {

	final EditPCItemActivity activity;
	final int position;

	MoveForwardListener(EditPCItemActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.moveUp(position);
		activity.dialog.dismiss();
	}
}
