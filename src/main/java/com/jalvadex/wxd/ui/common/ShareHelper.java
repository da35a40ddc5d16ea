package com.jalvadex.wxd.ui.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.jalvadex.wxd.ui.common.share.ShareCallback;
import com.jalvadex.wxd.ui.common.share.ShareDialog;
import com.jalvadex.wxd.ui.common.share.model.ShareBuilder;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;

import java.io.File;

/**
 * Static entry points that build share parameters and open ShareDialog; every overload ends in the
 * ten-argument share.
 */
public class ShareHelper {

	static Handler mainHandler = new Handler(Looper.getMainLooper());
	static boolean busy = false;

	public static void share(Activity activity, String title, String text,
			String imageUrl, File imageFile, String desc, String link,
			ShareCallback callback) {
		// Delegates with a null slogan and a null platform list.
		share(activity, title, text, imageUrl, imageFile, desc, link, callback, null, null);
	}

	public static void share(Activity activity, String title, String text,
			String imageUrl, File imageFile, String desc, String link,
			ShareCallback callback, String slogan, SharePlatform[] sharePlatforms) {
		ShareBuilder builder = new ShareBuilder(title, text,
				desc).imageUrl(imageUrl)
				.imageFile(imageFile).link(link).slogan(
						slogan).platforms(sharePlatforms);
		ShareDialog.show(activity,
				builder.getParams(),callback);
	}

	public static void shareText(Activity activity, String title, String text,
			String imageUrl, String desc) {
		// Text sharing is link sharing with a null link.
		shareLink(activity, title, text, imageUrl, desc, null);
	}

	public static void shareLink(Activity activity, String title, String text,
			String imageUrl, String desc, String link) {
		// Passes no image file and a null callback.
		share(activity, title, text, imageUrl, null, desc, link, null);
	}

}
