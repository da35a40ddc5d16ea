/*
 * Compresses one picked photo on a background thread and passes the result on for upload. run()
 * names a temp JPEG after the current millisecond time and shrinks the source into it at quality
 * 75 under a 204800-byte limit. It then hands that temp file and the given ImageItem to the
 * activity's compressLocalImageAndUpload.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.io.storage.StorageUtil;
import com.jalvadex.base.ui.photo.PhotoPicker;
import com.jalvadex.wxd.ui.item.cache.ImageItem;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.util.Date;

class CompressImageThread extends Thread {

	final AddOrEditItemActivityV3 activity; 
	final PhotoItem image;
	final ImageItem callback;

	CompressImageThread(AddOrEditItemActivityV3 activity, PhotoItem image,
			ImageItem callback) {
		this.activity = activity;
		this.image = image;
		this.callback = callback;
	}

	@Override
	public void run() {

		File originFile = new File(image.getPath());
		File tempFile = new File(StorageUtil.getDir("temp"),
				"temp" + new Date().getTime() + ".jpg");
		PhotoPicker.compressToLimit(originFile, tempFile,
				75, 204800L);
		activity.compressLocalImageAndUpload(tempFile, callback);
	}

}
