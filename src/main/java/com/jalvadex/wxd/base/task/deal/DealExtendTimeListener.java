package com.jalvadex.wxd.base.task.deal;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

/**
 * DealExtendTimeTask casts its listener to this type on response.
 */
public abstract class DealExtendTimeListener extends WxdErrorHandlingTask {
	public abstract void onSuccess();
}
