/*
 * Drives the image uploads one item at a time. On success the item gets status 2 and its URL; on a
 * common or network error it gets status 3 and skipped is cleared. Each outcome clears the
 * activity's uploading flag and starts the first item still at status 1 and not skipped, or
 * refreshes the grid once none remain.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.base.task.item.UploadItemImgCallback;
import com.jalvadex.wxd.ui.item.cache.ImageItem;

class UploadCallback extends UploadItemImgCallback {

	final AddOrEditItemActivityV3 activity;
	final ImageItem item;

	UploadCallback(AddOrEditItemActivityV3 activity, ImageItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onImageUploaded(String url) {
		item.status = 2;
		item.url = url;

		uploadNext();
	}

	@Override
	public boolean onHandleCommonError(int code, String message) {
		item.status = 3;
		item.skipped = false;

		uploadNext();

		return super.onHandleCommonError(code, message);
	}

	@Override
	public void onNetError(Exception e) {
		super.onNetError(e);

		item.status = 3;
		item.skipped = false;

		uploadNext();
	}

	// Starts the next pending upload, or refreshes the grid when none is left
	private void uploadNext() {
		activity.uploading = false;
		boolean hasNext = false;

		for (ImageItem ii : activity.images) {
			if (ii.status == 1 && !ii.skipped) {
				hasNext = true;

				activity.uploadImage(ii);

				break;
			}
		}

		if (!hasNext) {
			activity.refreshImageGrid();
		}
	}

	
}
