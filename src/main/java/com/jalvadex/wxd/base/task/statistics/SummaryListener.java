/*
 * Callback type that SummaryTask casts its listener to, receiving the IndexStatisticsPack built
 * from the response.
 */
package com.jalvadex.wxd.base.task.statistics;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.statistics.model.IndexStatisticsPack;

public abstract class SummaryListener extends WxdErrorHandlingTask {

	public abstract void onSummaryData(IndexStatisticsPack data);
}
