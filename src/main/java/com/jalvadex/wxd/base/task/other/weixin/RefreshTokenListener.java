/*
 * Callback base for refreshing a token. RefreshTokenTask calls onTokenReceived with the new
 * WeixinToken, or onError3, which forwards to onTokenError. A network failure arrives there too,
 * with code "-1".
 */
package com.jalvadex.wxd.base.task.other.weixin;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.other.weixin.model.WeixinToken;

/**
 * 刷新微信access_token监听
 */
public abstract class RefreshTokenListener extends WxdErrorHandlingTask {

    /**
     * 返回微信授权access token
     *
     * @param weixinToken
     */
    public abstract void onTokenReceived(WeixinToken weixinToken);

    public void onError3(String errorCode, String errorMsg) {
        onTokenError(errorCode, errorMsg);
    }

    public abstract void onTokenError(String errorCode, String errorMsg);

    @Override
    public void onNetError(Exception error) {
        onError3("-1", "网络异常");
    }

}
