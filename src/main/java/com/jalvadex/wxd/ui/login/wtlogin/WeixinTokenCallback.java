/*
 * Handles renewal of a saved refresh token: on success it stores the renewed token and continues
 * to user info.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.other.weixin.RefreshTokenListener;
import com.jalvadex.wxd.base.task.other.weixin.model.WeixinToken;

class WeixinTokenCallback extends RefreshTokenListener {
    final WechatLogin owner;

    WeixinTokenCallback(WechatLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onTokenReceived(WeixinToken weixinToken) {
        AppPrefs.setWeixinRefreshToken(weixinToken.getRefresh_token());
        owner.fetchUserInfo(weixinToken);
    }

    /**
     * A failed renewal falls back to full app authorization instead of reporting an error, so the
     * dialog stays open.
     */
    @Override
    public void onTokenError(String errorCode, String errorMessage) {
        //执行授权
        owner.launchWechatAuth();
    }
}
