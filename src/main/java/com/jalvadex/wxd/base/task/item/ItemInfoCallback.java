/*
 * Receives the parsed item details once an item info request succeeds.
 */
package com.jalvadex.wxd.base.task.item;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

public abstract class ItemInfoCallback extends WxdErrorHandlingTask {
    public abstract void onItemInfo(Iteminfo itemInfo);
}
