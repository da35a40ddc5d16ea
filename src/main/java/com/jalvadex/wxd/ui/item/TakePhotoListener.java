package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Photo menu button of the PC item editor: takes a photo with the camera, compressed to at most
 * 100 KB; it arrives in onPhotoPicked.
 */
class TakePhotoListener implements View.OnClickListener {

	final EditPCItemActivity activity;

	TakePhotoListener(EditPCItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.showCrouton(100, activity);
	}
}
