/*
 * Runs one step of the editor's upload queue. Each finished upload moves the head of imageFiles
 * into insertImageUrls and asks the handler for the next step.
 */
package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.task.note.UploadImageListener;

/**
 * An uploaded image's url joins insertImageUrls and its file leaves the queue; message 200 then
 * uploads the next one. Every failure clears isUploadingImage.
 */
class PersonalizedImageUploadCallback extends UploadImageListener {
	final PersonalizedNoteEditorActivity activity;

	PersonalizedImageUploadCallback(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUploaded(String imgurl) {
		// A null url leaves the file at the head of imageFiles, so message 200 uploads that same
		// file again.
		if (imgurl != null) {
			activity.insertImageUrls.add(imgurl);
			// Removing index 0 relies on the handler always uploading imageFiles.get(0).
			activity.imageFiles.remove(0);
		}
		activity.handler.sendEmptyMessage(200);
	}

	@Override
	public void onCancelled() {
		// isUploadingImage is cleared before the base class runs, on every ending path other than
		// success.
		activity.isUploadingImage = false;
		super.onCancelled();
	}

	@Override
	public void onError(int errNo, String tipInfo) {
		D.t(mContext, tipInfo);
		activity.isUploadingImage = false;
		super.onError(errNo, tipInfo);
	}

	@Override
	public boolean onHandleCommonError(int errNo, String tipInfo) {
		activity.isUploadingImage = false;
		return super.onHandleCommonError(errNo, tipInfo);
	}

	@Override
	public void onNetError(Exception e) {
		activity.isUploadingImage = false;
		super.onNetError(e);
	}
}
