/*
 * Notified once a password change request succeeds.
 */
package com.jalvadex.wxd.base.task.account;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class SetPasswordCallback extends WxdErrorHandlingTask {
    public abstract void onPasswordSet();
}
