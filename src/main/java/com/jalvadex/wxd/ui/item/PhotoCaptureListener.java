/*
 * Image-loader listener that turns a loaded bitmap into a local file for cropping. On completion
 * it hides the progress indicator and writes the bitmap as a quality-75 JPEG, named by the current
 * time, into the temp directory. It then records that file on the activity's currentImage and
 * opens the single-image crop screen with request code 99. The cancel, fail and start hooks do
 * nothing.
 */
package com.jalvadex.wxd.ui.item;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvadex.base.io.storage.StorageUtil;
import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.ui.photopicker.CropImageActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

class PhotoCaptureListener implements ImageLoadingListener {

	final AddOrEditItemActivityV3 activity;

	PhotoCaptureListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap bitmap) {
		activity.hideProgress();
		File file = new File(StorageUtil.getDir("temp"),
				(new Date().getTime()) + ".jpg");
		OutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 75,
					outputStream);
			// The stream is closed and currentImage.file is set only after compression succeeds;
			// an IOException skips both the assignment and the crop launch and goes to the catch
			// block.
			outputStream.close();
			activity.currentImage.file = file;

			PhotoItem photoItem = new PhotoItem();
			photoItem.setPath(activity.currentImage.file.getAbsolutePath());

			CropImageActivity.startCropSingle(activity.activity, photoItem,
					99);
		} catch (IOException e) {
			D.t(activity.activity, "文件异常");
		}
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {
	}

}
