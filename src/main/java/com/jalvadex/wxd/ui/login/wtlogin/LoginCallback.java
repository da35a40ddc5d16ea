/*
 * Result contract WechatLogin uses to report success or a displayable error message.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

public abstract class LoginCallback {

    public abstract void onSuccess();

    public abstract void onError(String errorMessage);
}
