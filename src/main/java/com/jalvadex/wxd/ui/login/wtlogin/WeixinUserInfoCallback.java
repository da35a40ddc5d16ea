/*
 * Receives the WeChat user profile, marks the login type as 1, merges the token fields into the
 * profile, saves it as JSON and starts the server login. Its error paths close the progress
 * dialog, and profile errors are also passed to loginCallback.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

import com.google.gson.Gson;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.other.weixin.UserInfoListener;
import com.jalvadex.wxd.base.task.other.weixin.model.WeixinToken;
import com.jalvadex.wxd.base.task.other.weixin.model.WeixinUserinfo;

class WeixinUserInfoCallback extends UserInfoListener {
    final WechatLogin owner;
    final WeixinToken weixinToken;

    WeixinUserInfoCallback(WechatLogin owner, WeixinToken weixinToken) {
        this.owner = owner;
        this.weixinToken = weixinToken;
    }

    @Override
    public void onUserinfoReceived(final WeixinUserinfo userinfo) {


        AppPrefs.setLoginType(1);

        // Token fields are copied from the token that fetched this profile, so the saved JSON
        // holds both the profile and its tokens.
        userinfo.setAccess_token(weixinToken.getAccess_token());
        userinfo.setExpires_in(weixinToken.getExpires_in());
        userinfo.setRefresh_token(weixinToken.getRefresh_token());
        userinfo.setScope(weixinToken.getScope());
        //保存微信信息
        AppPrefs.setWechatData(new Gson().toJson(userinfo));

        // The access token, not the refresh token, is sent to the server login along with the open
        // id, union id and nickname.
        owner.loginWithWeixinAccount(userinfo.getOpenid(), userinfo.getUnionid(), userinfo.getNickname(), weixinToken.getAccess_token(), owner.loginCallback, owner.showProgress);

    }

    @Override
    public void onUserinfoError(String errorCode, String errorMessage) {
        owner.loginCallback.onError(errorMessage);
        owner.dismissProgress();
    }

    /**
     * Common and network errors only close the dialog here; the base listener decides what the
     * user sees.
     */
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
