package com.jalvadex.wxd.base.task.other;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

/**
 * LogisticsTrackTask casts its listener to this type on response.
 */
public abstract class LogisticsTrackCallback extends WxdErrorHandlingTask {
	public abstract void onTrackSteps(String[] steps);
}
