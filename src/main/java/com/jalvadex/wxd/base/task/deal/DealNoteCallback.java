package com.jalvadex.wxd.base.task.deal;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

/**
 * DealNoteTask casts its listener to this type on response.
 */
public abstract class DealNoteCallback extends WxdErrorHandlingTask {
	public abstract void onSuccess();
}
