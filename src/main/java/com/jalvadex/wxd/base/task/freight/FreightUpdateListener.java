package com.jalvadex.wxd.base.task.freight;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

/**
 * FreightUpdateTask casts its listener to this type on response.
 */
public abstract class FreightUpdateListener extends WxdErrorHandlingTask {
	public abstract void onSuccess();
}
