package com.jalvadex.wxd.base.task.menu;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

/**
 * MenuCountTask casts its listener to this type on response.
 */
public abstract class MenuCountCallback extends WxdErrorHandlingTask {
	public abstract void onCountLoaded(int count);
}
