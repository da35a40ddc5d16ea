/*
 * Notified, without data, after a change to an item's state is accepted.
 */
package com.jalvadex.wxd.base.task.item;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class UpdateItemStateCallback extends WxdErrorHandlingTask {
    public abstract void onItemStateUpdated();
}
