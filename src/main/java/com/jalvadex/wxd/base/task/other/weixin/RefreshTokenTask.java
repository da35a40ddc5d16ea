/*
 * Trades a refresh token for a new WeChat access token with a GET request. The parsed WeixinToken,
 * or its errcode and errmsg, go to a RefreshTokenListener.
 */
package com.jalvadex.wxd.base.task.other.weixin;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.base.net.JsonHttpTask;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.base.task.other.weixin.model.WeixinToken;
import com.jalvadex.wxd.ui.common.ShareHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * 刷新微信access_token
 */
public class RefreshTokenTask extends JsonHttpTask {

    public RefreshTokenTask(Activity activity, String refreshToken) {
        // The query carries the app id, the refresh token and the grant type but, unlike
        // AccessTokenTask, no secret; addParams stays empty because everything is already here.
        super(activity, "/sns/oauth2/refresh_token" +
                "?appid=" + ShareHelper.WECHAT_APP_ID + "" +
                "&refresh_token=" + refreshToken + "" +
                "&grant_type=refresh_token", false);
        setCharset("utf-8");
        setUsePost(false);
    }

    @Override
    protected String baseUrl() {
        return activity.getString(R.string.config_weixin_api_url);
    }

    @Override
    protected void addParams(Map<String, Object> baseParams) {
    }

    @Override
    public void onJsonResponse(JSONObject json) {
        WeixinToken weixinToken = fromJsonObject(json, WeixinToken.class);
        // A non-empty errcode in the body routes to onError3 instead of onTokenReceived. A
        // listener of any other type makes the cast throw ClassCastException.
        if (StringUtils.isNotEmpty(weixinToken.getErrcode())) {
            ((RefreshTokenListener) listener).onError3(weixinToken.getErrcode(), weixinToken.getErrmsg());
        } else {
            ((RefreshTokenListener) listener).onTokenReceived(weixinToken);
        }
    }

    @Override
    protected void addHeaders(Map<String, String> headers) {
    }
}
