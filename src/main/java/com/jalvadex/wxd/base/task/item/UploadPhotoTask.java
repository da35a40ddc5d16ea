package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

import java.io.File;

/**
 * UploadItemImgTask under the name the item editors use.
 */
public class UploadPhotoTask extends UploadItemImgTask {

	public UploadPhotoTask(Activity activity, File file) {
		super(activity, file);
	}
}
