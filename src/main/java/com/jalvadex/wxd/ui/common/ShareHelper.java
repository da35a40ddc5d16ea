package com.jalvadex.wxd.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

	/** App ids registered with QQ connect and WeChat; the SDKs here are stand-ins. */
	public static final String QQ_APP_ID = "100000000";
	public static final String WECHAT_APP_ID = "wx0000000000000000";
	public static final String WECHAT_APP_SECRET = "00000000000000000000000000000000";

	/** The share the platform app is busy with, answered by notifyResult. */
	static ShareCallback pendingCallback;
	static SharePlatform pendingPlatform;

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

	/**
	 * Remembers whom to tell once the platform app answers the share just launched; a new share
	 * replaces an unanswered one.
	 */
	public static void startPending(SharePlatform platform, ShareCallback callback) {
		pendingPlatform = platform;
		pendingCallback = callback;
		busy = true;
	}

	/**
	 * The platform's answer to the pending share (from WXEntryActivity, QQShareActivity or an
	 * intent launch), passed to its callback on the main thread. Answers nothing is waiting for
	 * are dropped.
	 */
	public static void notifyResult(final boolean success, final String msg) {
		final ShareCallback callback = pendingCallback;
		final SharePlatform platform = pendingPlatform;
		pendingCallback = null;
		pendingPlatform = null;
		busy = false;
		if (callback == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (success) {
					callback.ok(platform);
				} else {
					callback.err(platform, msg);
				}
			}
		});
	}

	/** The installed package's info, or null when it is not installed. */
	public static PackageInfo findPackageInfo(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
