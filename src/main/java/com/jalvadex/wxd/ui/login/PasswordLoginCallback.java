/*
 * QQ password-login listener for LoginActivity. Every outcome first dismisses the loading dialog.
 * Success records login type 0 and fetches user info, failure shows the message, and a captcha
 * request opens LoginVerifyCodeActivity.
 */
package com.jalvadex.wxd.ui.login;

import android.content.Intent;
import android.os.Bundle;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginCallback;

class PasswordLoginCallback extends QqLoginCallback {
    final LoginActivity loginActivity;

    PasswordLoginCallback(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onSuccess() {
        this.loginActivity.loadingDialog.dismiss();
        // Type 0 makes QqLoginSig.getSig read the wtlogin local ticket rather than the stored
        // WgSkey.
        AppPrefs.setLoginType(0);
        this.loginActivity.fetchUserInfo();
    }

    @Override
    public void onFailure(String errorMsg) {
        this.loginActivity.loadingDialog.dismiss();
        this.loginActivity.showToast(errorMsg);
    }

    @Override
    public void onVerifyCodeRequired(String account, String msg, byte[] codeJpeg) {
        this.loginActivity.loadingDialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(this.loginActivity.activity, LoginVerifyCodeActivity.class);
        Bundle b = new Bundle();
        b.putByteArray("CODE", codeJpeg);
        b.putString("MSG", msg);
        b.putString("ACCOUNT", account);
        intent.putExtras(b);
        // Request code 1; the verify screen answers with RESULT_OK, or with result 1 plus a msg
        // extra.
        this.loginActivity.startActivityForResult(intent, 1);
    }
}
