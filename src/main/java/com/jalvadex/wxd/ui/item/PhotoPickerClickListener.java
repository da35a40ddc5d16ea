/*
 * Handles the picker choice of the photo dialog: it closes the dialog and starts
 * PhotoPickerActivity for a result with request code 22.
 */
package com.jalvadex.wxd.ui.item;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;

class PhotoPickerClickListener implements View.OnClickListener {
	
	final AddOrEditItemActivityV3 activity;
	
	PhotoPickerClickListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.photoDialog.dismiss();
		Intent intent = new Intent(activity.activity, PhotoPickerActivity.class);
		// key_max is the room left out of 5 images. For example, 2 images already chosen gives 3.
		intent.putExtra("key_max", 5 - activity.images.size());
		intent.addFlags(65536);
		activity.startActivityForResult(intent, 22);
	}
}
