/*
 * Receives the parsed item details returned by the PC-side item info request.
 */
package com.jalvadex.wxd.base.task.item;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

public abstract class PcItemInfoCallback extends WxdErrorHandlingTask {
    public abstract void onPcItemInfo(Iteminfo itemInfo);
}
