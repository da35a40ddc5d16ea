/*
 * Callback base for the user-info request. UserInfoTask calls onUserinfoReceived with the parsed
 * WeixinUserinfo, or onError4, which forwards to onUserinfoError. A network failure arrives there
 * as code "-1".
 */
package com.jalvadex.wxd.base.task.other.weixin;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.other.weixin.model.WeixinUserinfo;

/**
 * 获取微信用户信息监听
 */
public abstract class UserInfoListener extends WxdErrorHandlingTask {

    /**
     * 返回微信用户信息
     *
     * @param weixinUserinfo
     */
    public abstract void onUserinfoReceived(WeixinUserinfo weixinUserinfo);

    public void onError4(String errorCode, String errorMsg) {
        onUserinfoError(errorCode, errorMsg);
    }

    public abstract void onUserinfoError(String errorCode, String errorMsg);

    @Override
    public void onNetError(Exception error) {
        onError4("-1", "网络异常");
    }

}
