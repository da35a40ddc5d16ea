package com.jalvadex.wxd.base.task.statistics;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

/**
 * PageViewUploadTask casts its listener to this type on response.
 */
public abstract class PageViewUploadCallback extends WxdErrorHandlingTask {
	public abstract void onUploaded();
}
