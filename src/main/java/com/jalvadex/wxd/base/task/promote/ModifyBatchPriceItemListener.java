/*
 * Callback for ModifyBatchPriceItemTask; onSuccess passes no response data.
 */
package com.jalvadex.wxd.base.task.promote;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class ModifyBatchPriceItemListener extends WxdErrorHandlingTask {
    public abstract void onSuccess();
}
