/*
 * Stand-in for the obfuscated name of Universal Image Loader's BaseImageDownloader: the real UIL
 * 1.9.5 downloader.
 */
package com.a.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class a extends BaseImageDownloader {

	public a(Context context) {
		super(context);
	}
}
