/*
 * Wraps the photo file into a one-element PhotoItem list holding its absolute path. It then calls
 * CropImageActivity.startCropList with that list and 33, reaching the launching activity through
 * the camera listener's add-or-edit screen.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.ui.photo.PhotoCallback;
import com.jalvadex.wxd.ui.photopicker.CropImageActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;

class CropFileCallback implements PhotoCallback {

	final CameraClickListener parent;

	CropFileCallback(CameraClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onPhotoReady(File f) {
		ArrayList<PhotoItem> list = new ArrayList<PhotoItem>();
		PhotoItem item = new PhotoItem();
		item.setPath(f.getAbsolutePath());
		list.add(item);
		CropImageActivity.startCropList(parent.activity.activity, list,
				33);
	}

}
