/*
 * Notified, without data, once an item update request succeeds.
 */
package com.jalvadex.wxd.base.task.item;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class UpdateItemCallback extends WxdErrorHandlingTask {
    public abstract void onItemUpdated();
}
