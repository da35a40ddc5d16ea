/*
 * Fetches a WeChat user's profile with a GET request, using an open id and an access token. It
 * hands the parsed WeixinUserinfo, or its error fields, to a UserInfoListener.
 */
package com.jalvadex.wxd.base.task.other.weixin;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.base.net.JsonHttpTask;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.base.task.other.weixin.model.WeixinUserinfo;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取微信用户信息
 */
public class UserInfoTask extends JsonHttpTask {

    public UserInfoTask(Activity activity, String openId, String accessToken) {
        // Only the open id and access token are in the query, with no app id or secret; addParams
        // adds nothing further.
        super(activity, "/sns/userinfo" +
                "?openid=" + openId +
                "&access_token=" + accessToken, false);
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
        WeixinUserinfo weixinUserinfo = fromJsonObject(json, WeixinUserinfo.class);
        // An errcode in the body turns the result into an onError4 call. The listener must be a
        // UserInfoListener, or the cast throws.
        if (StringUtils.isNotEmpty(weixinUserinfo.getErrcode())) {
            ((UserInfoListener) listener).onError4(weixinUserinfo.getErrcode(), weixinUserinfo.getErrmsg());
        } else {
            ((UserInfoListener) listener).onUserinfoReceived(weixinUserinfo);
        }
    }

    @Override
    protected void addHeaders(Map<String, String> headers) {
    }
}
