package com.jalvadex.wxd.ui.item;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;

/**
 * Photo menu button of the PC item editor: picks up to five photos in all from the album; they
 * come back with request code 22.
 */
class PickAlbumListener implements View.OnClickListener {

	final EditPCItemActivity activity;

	PickAlbumListener(EditPCItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		Intent intent = new Intent(activity, PhotoPickerActivity.class);
		intent.putExtra("key_max", 5 - activity.photos.size());
		activity.startActivityForResult(intent, 22);
	}
}
