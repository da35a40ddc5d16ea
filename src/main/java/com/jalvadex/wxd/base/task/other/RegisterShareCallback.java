package com.jalvadex.wxd.base.task.other;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

/**
 * RegisterShareTask casts its listener to this type on response.
 */
public abstract class RegisterShareCallback extends WxdErrorHandlingTask {
	public abstract void onRegistered();
}
