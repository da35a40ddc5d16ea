/*
 * Handles the reply of the server login made with WeChat account data. On success it persists the
 * returned uin, skey and default shop type, and every outcome closes the owner's progress dialog
 * before notifying the LoginCallback.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.UniformLoginListener;

class LoginRequestCallback extends UniformLoginListener {
    final WechatLogin owner;
    final LoginCallback callback;

    LoginRequestCallback(WechatLogin owner, LoginCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onLoginSuccess(String uin, String wgSKey, int defaultShopType, String nickName) {
        AppPrefs.setUin(uin);
        // The same uin is stored under both the uin key and the wg uin key.
        AppPrefs.setWgUin(uin);
        AppPrefs.setWgSkey(wgSKey);
        AppPrefs.setDefaultShopType(defaultShopType);


        owner.dismissProgress();

        callback.onSuccess();

    }

    @Override
    public boolean onHandleCommonError(int errorCode, String errorMessage) {
        owner.dismissProgress();
        callback.onError(errorMessage);
        return true;
    }

    @Override
    public void onNetError(Exception e) {
        owner.dismissProgress();
        // Network errors report a fixed message instead of the exception text.
        callback.onError("网络异常");
    }
}
