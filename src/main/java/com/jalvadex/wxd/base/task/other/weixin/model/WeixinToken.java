/*
 * Holds one reply of the WeChat OAuth token exchange as plain strings, with nothing parsed or
 * checked here, so callers test errcode before using the token fields. openid, errcode and errmsg
 * have no setters, so from outside this package only reflective deserialization can fill them.
 */
package com.jalvadex.wxd.base.task.other.weixin.model;

import java.io.Serializable;

/**
 * The WeChat OAuth token reply; errcode/errmsg are set only on failure.
 */
public class WeixinToken implements Serializable {
    String access_token;
    /**
     * Kept as the string received; convert it before any time arithmetic.
     */
    String expires_in;
    String refresh_token;
    String openid;
    String scope;
    String errcode;
    String errmsg;

    public String getAccess_token() {
        return access_token;
    }
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    public String getExpires_in() {
        return expires_in;
    }
    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
    public String getRefresh_token() {
        return refresh_token;
    }
    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
    public String getOpenid() {
        return openid;
    }
    public String getScope() {
        return scope;
    }
    public void setScope(String scope) {
        this.scope = scope;
    }
    public String getErrcode() {
        return errcode;
    }
    public String getErrmsg() {
        return errmsg;
    }
}
