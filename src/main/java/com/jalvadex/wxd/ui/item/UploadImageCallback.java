package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.base.task.item.UploadItemImgCallback;
import com.jalvadex.wxd.ui.item.adapter.ImageAdapter;
import com.jalvadex.wxd.ui.item.cache.ImageItem;

/**
 * Ends one upload of the item form (status 2 with its url, or 3 when it failed), then starts the
 * next picked image still waiting at status 1.
 */
class UploadImageCallback extends UploadItemImgCallback {

	final AddItemActivity activity;
	final ImageItem item;

	UploadImageCallback(AddItemActivity activity, ImageItem item) {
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
		uploadNext();
		return super.onHandleCommonError(code, message);
	}

	@Override
	public void onNetError(Exception e) {
		super.onNetError(e);
		item.status = 3;
		uploadNext();
	}

	private void uploadNext() {
		activity.uploading = false;
		for (ImageItem next : activity.imageList) {
			if (next.status == 1 && !next.uploading) {
				activity.uploadImage(next);
				break;
			}
		}
		((ImageAdapter) activity.gridView.getAdapter()).notifyDataSetChanged();
	}
}
