/*
 * Carries a callback and file so a worker thread can post the delivery onto the handler's thread.
 */
package com.jalvadex.base.ui.photo;

import java.io.File;

public class ResultRunnable implements Runnable {

	PhotoCallback callback;

	File file;

	public ResultRunnable(PhotoCallback callback, File file) {
		this.callback = callback;
		this.file = file;
	}

	@Override
	public void run() {
		callback.onPhotoReady(file);
	}
}
