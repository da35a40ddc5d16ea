/*
 * Receives the WeChat payment result and sends the user on to a web page: the success URL when the
 * result is OK, otherwise the failure URL, then closes itself. The app id and both URLs are static
 * fields that must be assigned before the activity starts, because onCreate builds the WeChat
 * client from appId and hands it the launching intent. They are written into the saved state and
 * read back when the activity is recreated, so a callback that arrives after the process was
 * restarted still finds them.
 */
package com.jalvadex.wxd.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信-支付 使用这个 WXPayEntryActivity
 */
public class WXPayEntryActivity extends TopZActivity implements IWXAPIEventHandler {

    public static String successUrl;
    public static String failUrl;

    public String getPageTitle() {
        return "支付结果";
    }

    @Override
    public Object getMenuTitle() {
        return getSubtitle();
    }

    @Override
    public void onMenuClick() {

    }

    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    public static String appId;
    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //被系统回收后重建时，恢复保存的appId和回调地址
        if (null != savedInstanceState) {
            if (null != savedInstanceState.get("appid")) {
                appId = (String) savedInstanceState.get("appid");
            }
            // Both URLs are overwritten from the bundle and become null when the bundle does not
            // hold them.
            successUrl=(String) savedInstanceState.get("successURL");
            failUrl=(String) savedInstanceState.get("failURL");
        }
        setContentView(R.layout.activity_payment_result);
        wxApi = WXAPIFactory.createWXAPI(this, appId);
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
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only code 0, ERR_OK, counts as paid; a user cancel or any other error code opens the
        // failure URL.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {//支付回调成功跳转到successUrl
            WebTopZActivity.start(activity,"支付成功", successUrl, false, true);
        } else {//支付回调失败跳转到failUrl
            WebTopZActivity.start(activity,"支付失败", failUrl, false, true);
        }
        finish();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //存储appId及回调地址
        if (null != appId) {
            outState.putString("appid", appId);
            outState.putString("successURL", successUrl);
            outState.putString("failURL", failUrl);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    public boolean isShareEnabled() {
        return false;
    }

    @Override
    public Object getTitleText() {
        return getPageTitle();
    }
}
