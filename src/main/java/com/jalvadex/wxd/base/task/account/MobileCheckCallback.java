/*
 * Receives whether the server reports the number as a mobile user, on top of the shared error
 * handling.
 */
package com.jalvadex.wxd.base.task.account;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class MobileCheckCallback extends WxdErrorHandlingTask {
    public abstract void onMobileUserChecked(boolean exists);
}
