/*
 * Handles the camera choice of the photo dialog: it closes the dialog, then calls showCrouton with
 * 200 and a CropFileCallback that passes the resulting file on to cropping.
 */
package com.jalvadex.wxd.ui.item;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
	
	final AddOrEditItemActivityV3 activity;
	
	CameraClickListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.photoDialog.dismiss();
		activity.showCrouton(200, new CropFileCallback(this));
	}

}
