/*
 * Handles the server login that follows a QQ ticket login. On success it stores the wg uin, skey
 * and default shop type and reports success. On either error path it reports failure with no
 * message, then still runs the base listener's default handling.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.UniformLoginListener;

class LoginTaskCallback extends UniformLoginListener {
    final QqLoginListener loginListener;
    final QqLoginCallback callback;

    LoginTaskCallback(QqLoginListener loginListener, QqLoginCallback callback) {
        this.loginListener = loginListener;
        this.callback = callback;
    }

    @Override
    public void onLoginSuccess(String uin, String wgSKey, int defaultShopType, String nickName) {
        AppPrefs.setWgUin(uin);
        AppPrefs.setWgSkey(wgSKey);
        AppPrefs.setDefaultShopType(defaultShopType);

        callback.onSuccess();

    }

    @Override
    public boolean onHandleCommonError(int code, String message) {
        callback.onFailure(null);
        return super.onHandleCommonError(code, message);
    }

    @Override
    public void onNetError(Exception e) {
        callback.onFailure(null);
        super.onNetError(e);
    }
}
