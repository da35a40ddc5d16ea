package com.jalvadex.wxd.ui.item.cache;

import java.io.File;

/**
 * Plain mutable holder. Fields are read and written directly, with no accessors.
 */
public class ImageItem {
	public String path;
	public boolean selected;
	public File file;
	/**
	 * Upload status: 0 new, 1 uploading, 2 uploaded (url set), 3 upload failed.
	 */
	public int status;
	/** Address of the uploaded image. */
	public String url;
	/** True once an upload task has been started for this image. */
	public boolean uploading;
	/** Left out when the next waiting upload is picked. */
	public boolean skipped;
}
