/*
 * Handles the exchange of an authorization code for a token. A received token's refresh token is
 * saved for later starts, and the flow moves on to fetching user info. Token, common and network
 * errors all close the progress dialog.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.other.weixin.AccessTokenListener;
import com.jalvadex.wxd.base.task.other.weixin.model.WeixinToken;

class WeixinLoginCallback extends AccessTokenListener {
    final WechatLogin owner;

    WeixinLoginCallback(WechatLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onTokenReceived(WeixinToken weixinToken) {
        AppPrefs.setWeixinRefreshToken(weixinToken.getRefresh_token());
        owner.fetchUserInfo(weixinToken);
    }

    @Override
    public void onTokenError(String errorCode, String errorMessage) {
        // Only token errors reach loginCallback. Common and network errors close the dialog and
        // leave any further reporting to the base listener.
        owner.loginCallback.onError(errorMessage);
        owner.dismissProgress();
    }

    @Override
    public boolean onHandleCommonError(int errorCode, String errorMessage) {
        owner.dismissProgress();
        return super.onHandleCommonError(errorCode, errorMessage);
    }

    @Override
    public void onNetError(Exception e) {
        owner.dismissProgress();
        super.onNetError(e);
    }
}
