/*
 * Callback for ActItemListTask, receiving one page of Itemlist entries with nowZhekou already
 * scaled, plus the total.
 */
package com.jalvadex.wxd.base.task.promote;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.util.List;

public abstract class ActItemListListener extends WxdErrorHandlingTask {
    public abstract void onSuccess(List<Itemlist> items, int totalItem);
}
