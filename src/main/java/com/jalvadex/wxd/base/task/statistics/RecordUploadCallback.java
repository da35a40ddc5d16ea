package com.jalvadex.wxd.base.task.statistics;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

/**
 * RecordUploadTask casts its listener to this type on response.
 */
public abstract class RecordUploadCallback extends WxdErrorHandlingTask {
	public abstract void onUploaded();
}
