/*
 * Receives WeChat callbacks for both sign-in and sharing, routes each result to the matching
 * helper, then closes itself. onCreate and onNewIntent each pass the current intent to a WeChat
 * API client built with the shared app id, and the client calls onReq or onResp here. Responses
 * whose transaction is exactly "login" go to the WechatLogin singleton, which either fetches a
 * token with the returned code or reports failure. Every other response is reported through
 * ShareHelper as a success, or as a failure with a message.
 */
package com.jalvadex.wxd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvadex.base.io.log.Logger;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.ui.common.ShareHelper;
import com.jalvadex.wxd.ui.login.wtlogin.WechatLogin;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信-登录 和 微信-分享 都使用这个 WXEntryActivity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    Activity activity = this;
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check for this client.
        wxApi = WXAPIFactory.createWXAPI(this, ShareHelper.WECHAT_APP_ID, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.i("onReq++" + baseReq.transaction);
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Calling equals on the literal keeps a null transaction safe; a null transaction falls to
        // the share branch.
        if ("login".equals(baseResp.transaction)) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //用户同意
                    Bundle bundle = new Bundle();
                    baseResp.toBundle(bundle);
                    String code = bundle.getString("_wxapi_sendauth_resp_token");
                    Logger.i("_____onResp++" + baseResp.errCode + "__" + baseResp.errStr + "__" + baseResp.transaction);
                    //用解析出来的code获取token
                    if (StringUtils.isNotEmpty(code)) {
                        WechatLogin.instance.fetchTokenByCode(code);
                    } else {
                        WechatLogin.instance.onAuthFailed();
                    }

                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户拒绝
                    WechatLogin.instance.onAuthFailed();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用户拒绝授权
                    WechatLogin.instance.onAuthFailed();
                    break;
                default:
                    WechatLogin.instance.onAuthFailed();
                    Logger.t(this, "未知错误");
                    break;
            }
        } else {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //用户同意
                    ShareHelper.notifyResult(true, "");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户拒绝
                    ShareHelper.notifyResult(false, "用户取消");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用户拒绝授权
                    ShareHelper.notifyResult(false, "权限异常");
                    Logger.t(this, "权限异常");
                    break;
                // Any other error code is reported with the same message as a denied permission.
                default:
                    ShareHelper.notifyResult(false, "权限异常");
                    Logger.t(this, "未知错误");
                    break;
            }
        }
        // Runs after both branches, so the activity never stays open once a response arrives.
        finish();
    }


}
