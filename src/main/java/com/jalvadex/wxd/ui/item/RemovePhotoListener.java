package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Photo menu button of the PC item editor. Removes the photo at the position.
 */
class RemovePhotoListener implements View.OnClickListener {

	final EditPCItemActivity activity;
	final int position;

	RemovePhotoListener(EditPCItemActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.removePhoto(position);
		activity.dialog.dismiss();
	}
}
