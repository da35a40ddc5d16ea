package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.io.storage.StorageUtil;
import com.jalvadex.base.ui.photo.PhotoPicker;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Off the UI thread, compresses each photo picked from the album to at most 100 KB, then hands
 * each file to the editor's onPhotoPicked on the UI thread.
 */
class ImportPhotosTask extends Thread {

	final EditPCItemActivity activity;
	final ArrayList photos;

	ImportPhotosTask(EditPCItemActivity activity, ArrayList photos) {
		this.activity = activity;
		this.photos = photos;
	}

	@Override
	public void run() {
		for (Object photo : photos) {
			File origin = new File(((PhotoItem) photo).getPath());
			final File file = new File(StorageUtil.getDir("temp"), "temp" + new Date().getTime() + ".jpg");
			PhotoPicker.compressToLimit(origin, file, 75, 102400L);
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					activity.onPhotoPicked(file);
				}
			});
		}
	}
}
