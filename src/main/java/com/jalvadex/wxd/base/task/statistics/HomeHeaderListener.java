/*
 * Callback type that HomeHeaderTask casts its listener to, receiving the parsed HomeHeaderData.
 */
package com.jalvadex.wxd.base.task.statistics;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.statistics.model.HomeHeaderData;

public abstract class HomeHeaderListener extends  WxdErrorHandlingTask{
	public abstract void onHomeHeader(HomeHeaderData data);
}
