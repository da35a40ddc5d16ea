package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.base.task.item.UploadItemImgCallback;
import com.jalvadex.wxd.ui.item.adapter.ImageAdapter;
import com.jalvadex.wxd.ui.item.cache.ImageItem;

/**
 * Ends one upload of the PC item editor (status 2 with the url as its path, or 3 when it
 * failed), then starts the next photo still waiting at status 1.
 */
class UploadPhotoCallback extends UploadItemImgCallback {

	final EditPCItemActivity activity;
	final ImageItem item;

	UploadPhotoCallback(EditPCItemActivity activity, ImageItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onImageUploaded(String url) {
		item.status = 2;
		item.path = url;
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
		activity.submitting = false;
		for (ImageItem next : activity.photos) {
			if (next.status == 1 && !next.uploading) {
				activity.uploadPhoto(next);
				break;
			}
		}
		((ImageAdapter) activity.gridView.getAdapter()).notifyDataSetChanged();
	}
}
