/*
 * Exchanges an authorization code for a WeChat access token with a GET request. It parses the body
 * into a WeixinToken and passes it to an AccessTokenListener, or passes the error fields if the
 * body carries an errcode.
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
 * 获取微信授权access token，用code换取
 */
public class AccessTokenTask extends JsonHttpTask {

    public AccessTokenTask(Activity activity, String code) {
        // The whole query, including app id, secret and code, is built into the path here, which
        // is why addParams adds nothing.
        super(activity, "/sns/oauth2/access_token" +
                "?appid=" + ShareHelper.WECHAT_APP_ID + "" +
                "&secret=" + ShareHelper.WECHAT_APP_SECRET + "" +
                "&code=" + code +
                "&grant_type=authorization_code", false);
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
        // A non-empty errcode marks a failed exchange even though the HTTP call itself succeeded.
        // The listener must be an AccessTokenListener, or the cast throws ClassCastException.
        if (StringUtils.isNotEmpty(weixinToken.getErrcode())) {
            ((AccessTokenListener) listener).onError2(weixinToken.getErrcode(), weixinToken.getErrmsg());
        } else {
            ((AccessTokenListener) listener).onTokenReceived(weixinToken);
        }
    }

    @Override
    protected void addHeaders(Map<String, String> headers) {
    }
}
