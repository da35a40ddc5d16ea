/*
 * Receives upload results for the note editor's images and writes them back into state shared with
 * the activity. Each non-null returned URL moves one image out of the local imageFiles list into
 * the imageUrls list, and then message 200 is posted to the activity's handler. Cancellation,
 * errors and network failures clear isUploading before the base listener handles them, so a new
 * upload can be started.
 */
package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.base.io.log.Logger;
import com.jalvadex.wxd.base.task.note.UploadImageListener;

class ImageUploadCallback extends UploadImageListener {

	final NoteEditorActivity activity;

	ImageUploadCallback(NoteEditorActivity nActivity) {
		activity = nActivity;
	}

	/**
	 * A returned URL is appended and the head of imageFiles dropped, so uploads must follow
	 * local-list order.
	 */
	@Override
	public void onUploaded(String imgurl) {
		if (imgurl != null) {
			activity.imageUrls.add(imgurl);

			activity.imageFiles.remove(0);
		}

		// Message 200 is posted even when imgurl is null, and in that case both lists are left
		// untouched.
		activity.handler.sendEmptyMessage(200);
	}

	@Override
	public void onCancelled() {
		activity.isUploading = false;
		super.onCancelled();
	}

	@Override
	public void onError(int errNo, String tipInfo) {
		Logger.t(mContext, tipInfo);
		activity.isUploading = false;
		super.onError(errNo, tipInfo);
	}

	@Override
	public void onFileUploadProgress(int pos) {
		super.onFileUploadProgress(pos);
	}

	@Override
	public boolean onHandleCommonError(int errNo, String tipInfo) {
		Logger.t(mContext, tipInfo);
		activity.isUploading = false;
		return super.onHandleCommonError(errNo, tipInfo);
	}

	@Override
	public void onNetError(Exception e) {
		activity.isUploading = false;
		super.onNetError(e);
	}
}
