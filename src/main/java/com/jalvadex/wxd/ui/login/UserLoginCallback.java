/*
 * Unified-login listener: on success it stores the uin as both uin and WgUin, the token as WgSkey
 * and the default shop type, then fetches user info.
 */
package com.jalvadex.wxd.ui.login;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.UniformLoginListener;

class UserLoginCallback extends UniformLoginListener {
    final LoginActivity loginActivity;

    UserLoginCallback(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onLoginSuccess(String uin, String token, int shopType, String qqOpenId) {
        AppPrefs.setUin(uin);
        AppPrefs.setWgUin(uin);
        AppPrefs.setWgSkey(token);
        AppPrefs.setDefaultShopType(shopType);
        // Type 2 makes QqLoginSig.getSig return this token.
        AppPrefs.setLoginType(2);
        this.loginActivity.fetchUserInfo();
    }
}
