package com.jalvadex.wxd.base.task.other.weixin.model;

/**
 * The WeChat user info reply; the login keeps the token fields on it too.
 */
public class WeixinUserinfo extends WeixinToken {
    String nickname;
    String unionid;

    public String getNickname() {
        return nickname;
    }
    public String getUnionid() {
        return unionid;
    }
}
