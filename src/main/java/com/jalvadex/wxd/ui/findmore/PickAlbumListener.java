package com.jalvadex.wxd.ui.findmore;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;

/**
 * 从相册选择图片: opens the picker for the slots left out of 6; the photos come back as request 22.
 */
class PickAlbumListener implements View.OnClickListener {
	final PersonalizedNoteEditorActivity activity;

	PickAlbumListener(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoSourceDialog.dismiss();
		Intent intent = new Intent(activity.context, PhotoPickerActivity.class);
		intent.putExtra("key_max", 6 - activity.imageFiles.size() - activity.insertImageUrls.size());
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivityForResult(intent, 22);
	}
}
