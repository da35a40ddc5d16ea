/*
 * Closes the photo source dialog and asks the editor for a photo through showCrouton. The returned
 * file goes to CropImageActivity.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

import com.jalvadex.base.ui.photo.PhotoCallback;
import com.jalvadex.wxd.ui.photopicker.CropImageActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍摄一张图片: the photo taken goes to cropping as request 33, like an album pick.
 */
class TakePhotoListener implements View.OnClickListener {
	final PersonalizedNoteEditorActivity activity;

	TakePhotoListener(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoSourceDialog.dismiss();
		activity.showCrouton(200, new PhotoCallback() {
			@Override
			public void onPhotoReady(File file) {
				// startCropList takes a list, so the single photo is wrapped in a list of one, the
				// same form an album pick of several photos uses.
				ArrayList<PhotoItem> list = new ArrayList<PhotoItem>();
				list.add(new PhotoItem(file.getAbsolutePath()));
				CropImageActivity.startCropList(activity, list, 33);
			}
		});
	}
}
