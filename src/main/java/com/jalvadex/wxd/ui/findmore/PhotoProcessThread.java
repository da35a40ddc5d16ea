package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.base.io.storage.StorageDirs;
import com.jalvadex.base.ui.photo.PhotoPicker;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Compresses the cropped photos to at most 200 KB each, off the UI thread, then adds the files to
 * the personalized editor on the UI thread.
 */
class PhotoProcessThread extends Thread {
	final PersonalizedNoteEditorActivity activity;
	final List<PhotoItem> photos;

	PhotoProcessThread(PersonalizedNoteEditorActivity activity, List<PhotoItem> photos) {
		this.activity = activity;
		this.photos = photos;
	}

	@Override
	public void run() {
		final List<File> files = new ArrayList<File>();
		for (PhotoItem photo : photos) {
			File target = new File(StorageDirs.getDir("temp"), "temp" + new Date().getTime() + ".jpg");
			PhotoPicker.compressToLimit(new File(photo.getPath()), target, 75, 204800L);
			files.add(target);
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.addSelectedItems(files);
			}
		});
	}
}
