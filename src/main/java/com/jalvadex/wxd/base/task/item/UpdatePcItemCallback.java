/*
 * Notified, without data, once a PC-side item update succeeds.
 */
package com.jalvadex.wxd.base.task.item;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class UpdatePcItemCallback extends WxdErrorHandlingTask {
    public abstract void onPcItemUpdated();
}
