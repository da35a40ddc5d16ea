/*
 * Batch form of the single-image compressor. run() walks the picked photos in list order and
 * compresses each into its own timestamped temp JPEG, at quality 75 under a 204800-byte limit.
 * Every result goes to the activity with a fresh, empty ImageItem.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.ui.photo.PhotoPicker;
import com.jalvadex.base.io.storage.StorageUtil;
import com.jalvadex.wxd.ui.item.cache.ImageItem;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

class CompressImagesThread extends Thread {

	final AddOrEditItemActivityV3 activity;
	final ArrayList images;

	CompressImagesThread(AddOrEditItemActivityV3 activity, ArrayList images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	public void run() {
		// The raw list is cast element by element, so anything other than a PhotoItem in it throws
		// ClassCastException partway through the loop.
		for (PhotoItem photoItem : (ArrayList<PhotoItem>) images) {
			File originFile = new File(photoItem.getPath());
			File tempFile = new File(
					StorageUtil.getDir("temp"), "temp"
							+ new Date().getTime() + ".jpg");
			PhotoPicker.compressToLimit(originFile, tempFile,
					75, 204800L);
			activity.compressLocalImageAndUpload(tempFile, new ImageItem());
		}
	}

}
