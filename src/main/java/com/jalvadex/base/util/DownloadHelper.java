/*
 * Queues a URL with the system DownloadManager, saving it into the public Downloads directory
 * under a file name guessed from the URL.
 */
package com.jalvadex.base.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import com.jalvadex.base.crash.ExceptionUtil;

/**
 * 下载文件（系统下载管理器，完成后在通知栏提示）
 */
public class DownloadHelper {

	public static void download(Context context, String url) {
		try {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
					URLUtil.guessFileName(url, null, null));
			DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			manager.enqueue(request);
		} catch (Exception e) {
			// Any failure, such as a URL that is not http or https, is only logged, and the caller
			// gets no signal that nothing was queued.
			ExceptionUtil.logException(e);
		}
	}

	public static void startDownload(Context context, String url) {
		download(context, url);
	}
}
