/*
 * Serves two roles, chosen in onCreate from the static uri and appId. With only appId set it acts
 * as an invisible payment callback: it sets no layout, and onResp reports success, cancel or
 * failure to CoreWebFragment and then finishes. With uri set it shows the payment-result page,
 * labels the share button from the uri and opens the share sheet straight away. Its two buttons,
 * bound by the view injector, either open the share URL and close the page or reopen the sheet.
 * Both statics survive recreation through the saved state.
 */
package com.jalvadex.wxd.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.common.CoreWebFragment;
import com.jalvadex.wxd.ui.common.ShareHelper;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WXPayEntryActivityDeprecated extends TopZActivity implements IWXAPIEventHandler {
    public static Uri uri;
    public static String appId;
    @InjectView(R.id.goto_home_button)
    Button goto_home_button;
    @InjectView(R.id.share_button)
    Button share_button;

    /**
     * Returns the UTF-8 decoded value, or null when the input is null or malformed; for example
     * "a%20b" becomes "a b" and "%zz" gives null.
     */
    private String decodeUrl(String url) {
        String re = null;
        try {
            re = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return re;
    }

    @OnClick(R.id.goto_home_button)
    void gotoHome() {
        UrlJumper.open(activity, uri.getQueryParameter("shareUrl"), true);
        finish();
    }

    @Override
    public Object getMenuTitle() {
        return getSubtitle();
    }

    @Override
    public void onMenuClick() {

    }

    @OnClick(R.id.share_button)
    void share() {
        // Title and content are URL-decoded, but the image and share URL are passed as they stand.
        // The decoded topic is sent a second time, and the sheet offers five platforms.
        ShareHelper.share(
                activity,
                decodeUrl(uri.getQueryParameter("shareTopic")),
                decodeUrl(uri.getQueryParameter("shareContent")),
                uri.getQueryParameter("shareImg"),
                null,
                uri.getQueryParameter("shareUrl"),
                null,
                new ShareResultCallback(this),
                decodeUrl(uri.getQueryParameter("shareTopic")),
                new SharePlatform[]{
                        SharePlatform.Wechat,
                        SharePlatform.WechatMoments,
                        SharePlatform.QQ,
                        SharePlatform.QZone,
                        SharePlatform.SinaWeibo});
    }

    @Override
    public boolean isTitleBarVisible() {
        // Shown only when a uri is present, which hides it in callback mode.
        return uri != null;
    }

    public String getPageTitle() {
        return "支付成功";
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //被系统回收后重建时，恢复保存的Uri和appId
        if (null != savedInstanceState) {
            // Values are restored only when present, so a bundle that lacks one does not clear a
            // static already set in this process.
            if (null != savedInstanceState.get("URI")) {
                uri = (Uri) savedInstanceState.get("URI");
            }
            if (null != savedInstanceState.get("appID")) {
                appId = (String) savedInstanceState.get("appID");
            }
        }
        // If uri is set, it wins even when appId is also set, and the appid is then taken from the
        // uri query. With neither, the result page opens with no appid.
        if (uri == null && appId != null) {
            wxApi = WXAPIFactory.createWXAPI(this, appId);
            wxApi.handleIntent(getIntent(), this);
        } else {
            // Result-page mode needs the layout here, because onPostCreate uses the share button
            // from it.
            setContentView(R.layout.activity_payment_result);
            wxApi = WXAPIFactory.createWXAPI(this, uri == null ? null : uri.getQueryParameter("appid"));
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs only in result-page mode, after onCreate has set the layout. The share sheet opens
        // without a click, and the decoded shareTitle becomes the button label, or null if
        // decoding fails.
        if (uri != null) {
            share_button.setText(decodeUrl(uri.getQueryParameter("shareTitle")));
            share();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {//支付回调成功
            if (appId != null) {
                CoreWebFragment.notifyPayResult(CoreWebFragment.CallWXDPayResult.SUCCESS);
                finish();
            }
        } else {//支付回调失败
            if (appId != null) {
                // A user cancel is reported apart from other failures, which all map to FAIL.
                if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    CoreWebFragment.notifyPayResult(CoreWebFragment.CallWXDPayResult.CANCEL);
                } else {
                    CoreWebFragment.notifyPayResult(CoreWebFragment.CallWXDPayResult.FAIL);
                }
            }

            // Closes the page on any failure, whether or not a result was reported.
            finish();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //存储uri和appId
        if (null != uri) {
            // A Uri is Parcelable, so it is stored whole and cast back from the bundle on
            // recreation.
            outState.putParcelable("URI", uri);
        }
        if (appId != null) {
            // The key's case differs from the other payment page's "appid", so onCreate here must
            // read "appID".
            outState.putString("appID", appId);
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

    public String getSubtitle() {
        return null;
    }

    @Override
    public Object getTitleText() {
        return getPageTitle();
    }
}
