package com.jalvadex.wxd.base.task.freight;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

/**
 * FreightCreateTask and FreightUpdateTask cast their listener to this type on response.
 */
public abstract class FreightCreateListener extends WxdErrorHandlingTask {
	public abstract void onSuccess();
}
