/*
 * Receives the new item's id, shop page URL and share URL after an add-item request succeeds.
 */
package com.jalvadex.wxd.base.task.item;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class AddItemCallback extends WxdErrorHandlingTask {
    public abstract void onItemAdded(String itemid, String shopUrl, String shareUrl);
}
