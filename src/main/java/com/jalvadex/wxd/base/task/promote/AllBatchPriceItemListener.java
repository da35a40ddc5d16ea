/*
 * Callback for AllBatchPriceItemTask, receiving one page of BatchPrice entries with rule discounts
 * already divided by 100, plus the total.
 */
package com.jalvadex.wxd.base.task.promote;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.promote.model.BatchPrice;

import java.util.List;

public abstract class AllBatchPriceItemListener extends WxdErrorHandlingTask {
    public abstract void onBatchPricesLoaded(List<BatchPrice> batchPrices, int totalItems);
}
