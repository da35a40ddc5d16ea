/*
 * Receives the URL returned by a collection launch request.
 */
package com.jalvadex.wxd.base.task.collection;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class CollectionCallback extends WxdErrorHandlingTask {
    public abstract void onUrlReceived(String url);
}
