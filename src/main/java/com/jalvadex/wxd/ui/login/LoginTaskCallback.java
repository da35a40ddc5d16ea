/*
 * Login listener: errors go to D.t with the activity as context, and success records login type 1
 * and then fetches user info.
 */
package com.jalvadex.wxd.ui.login;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.login.wtlogin.LoginCallback;

class LoginTaskCallback extends LoginCallback {
    final LoginActivity loginActivity;

    LoginTaskCallback(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onError(String msg) {
        D.t(this.loginActivity.activity, msg);
    }

    @Override
    public void onSuccess() {
        // Type 1 makes QqLoginSig.getSig return the stored WgSkey.
        AppPrefs.setLoginType(1);
        this.loginActivity.fetchUserInfo();
    }
}
