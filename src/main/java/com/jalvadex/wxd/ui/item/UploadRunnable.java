/*
 * Runnable wrapper that uploads one ImageItem through the activity when run, so an upload can be
 * handed to anything that accepts a Runnable.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.ui.item.cache.ImageItem;

class UploadRunnable implements Runnable {

	final AddOrEditItemActivityV3 activity;
	final ImageItem item;

	UploadRunnable(AddOrEditItemActivityV3 activity, ImageItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void run() {
		activity.uploadImage(item);
	}

	
}
