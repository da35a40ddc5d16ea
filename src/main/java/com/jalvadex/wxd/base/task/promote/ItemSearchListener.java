/*
 * Callback for ItemSearchTask, receiving one page of matching Itemlist entries and the totalitem
 * count.
 */
package com.jalvadex.wxd.base.task.promote;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.util.List;

public abstract class ItemSearchListener extends WxdErrorHandlingTask {
    public abstract void onItemsFound(List<Itemlist> itemlist, int totalItem);
}
