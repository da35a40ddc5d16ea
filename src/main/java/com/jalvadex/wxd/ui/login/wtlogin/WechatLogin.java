/*
 * Drives WeChat login through state shared in one WechatLogin object. start stores a new object in
 * the static instance and checks for a saved refresh token. If one exists, a RefreshTokenTask
 * renews it; if none exists or renewal fails, the WeChat app is asked for authorization, and the
 * resulting code must be passed back to fetchTokenByCode. Both token paths lead to fetchUserInfo,
 * and then to a server login with the WeChat identity, whose callbacks update preferences and
 * report to loginCallback. The progress dialog opens at the start and is closed by the callbacks'
 * success and error paths or by DismissListener.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

import android.app.Activity;
import android.os.Handler;

import com.jalvadex.base.net.LoadingDialog;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.base.ui.base.LifecycleListener;
import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.base.crash.ExceptionUtil;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.other.weixin.AccessTokenTask;
import com.jalvadex.wxd.base.task.other.weixin.RefreshTokenTask;
import com.jalvadex.wxd.base.task.other.weixin.UserInfoTask;
import com.jalvadex.wxd.base.task.other.weixin.model.WeixinToken;
import com.jalvadex.wxd.base.task.user.UniformLoginTask;
import com.jalvadex.wxd.ui.common.ShareHelper;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信登录处理
 */
public class WechatLogin {
    /**
     * Set by each start call, replacing any earlier login object.
     */
    public static WechatLogin instance;
    Handler handler = new Handler();

    LoginCallback loginCallback;
    protected LoadingDialog progressDialog;
    BaseActivity host;

    /**
     * Created per instance and registered on the host only after the auth request is sent; it
     * removes itself on its first event.
     */
    LifecycleListener dismissListener = new DismissListener(this);


    public static void clearLoginState(Activity activity) {

        //清除微信
        if (AppPrefs.getLoginType() == 1) {
            // Runs only when the stored login type is 1, the value WeixinUserInfoCallback stores
            // after a WeChat profile arrives.
            AppPrefs.setLastUpdateTime(0L);
        }
    }

    /**
     * When false, checkCachedToken skips the dialog, and dismissProgress later finds none to
     * close.
     */
    boolean showProgress;

    public WechatLogin(BaseActivity activity, LoginCallback loginCallback, boolean showProgress) {
        host = activity;
        this.loginCallback = loginCallback;
        this.showProgress = showProgress;
    }


    public static void start(BaseActivity activity, LoginCallback loginCallback, boolean showProgress) {
        instance = new WechatLogin(activity, loginCallback, showProgress);
        instance.checkCachedToken();
    }

    void fetchUserInfo(WeixinToken weixinToken) {
        // With a null loginCallback, the whole step is skipped, so no user info request or server
        // login happens.
        if (loginCallback != null) {
            UserInfoTask infoTask = new UserInfoTask(host, weixinToken.getOpenid(), weixinToken.getAccess_token());
            infoTask.execute(new WeixinUserInfoCallback(this, weixinToken));
        }
    }


    final void loginWithWeixinAccount(String openId, String unionId, String nickName, String token, final LoginCallback callback,
                                      boolean showProcess) {

        // The server task's own progress display is turned off. Only this class's dialog is used,
        // and LoginRequestCallback closes it.
        new UniformLoginTask(host)
                .useThirdPartyLogin(openId, unionId, nickName, token).setShowProgress(false)
                .execute(new LoginRequestCallback(this, callback));


    }


    private void checkCachedToken() {

        // The dialog goes up before the token check so it covers both the refresh request and the
        // app authorization.
        if (showProgress) showProgress();

        String refreshToken = AppPrefs.getWeixinRefreshToken();


        if (StringUtils.isNotEmpty(refreshToken)) {
            //延期token
            RefreshTokenTask task = new RefreshTokenTask(host, refreshToken);
            task.execute(new WeixinTokenCallback(this));
        } else {
            //执行授权
            launchWechatAuth();
        }
    }


    final void launchWechatAuth() {
        // Without the WeChat package, the user is shown a toast and the dialog is closed, ending
        // the flow without any loginCallback call.
        if (ShareHelper.findPackageInfo(host, "com.tencent.mm") == null) {
            ToastUtil.getInstance().show(host, "请先安装微信");
            dismissProgress();
            return;
        }

        final IWXAPI wxapi = WXAPIFactory.createWXAPI(host, ShareHelper.WECHAT_APP_ID, true);
        wxapi.registerApp(ShareHelper.WECHAT_APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time is appended to the state, so successive requests carry different
        // values.
        req.state = "wechat_sdk_demo_test" + System.currentTimeMillis();
        req.transaction = "login";
        wxapi.sendReq(req);
        // Registered after sendReq, so the dialog is closed on the host's next event delivered to
        // its listeners.
        host.addListener(dismissListener);

    }

    /**
     * loginCallback must be non-null here; the error is reported before the dialog is closed.
     */
    public void onAuthFailed() {
        loginCallback.onError("授权失败");
        dismissProgress();
    }


    /**
     * Exchanges an authorization code for an access token via AccessTokenTask; the flow continues
     * in WeixinLoginCallback.
     */
    public void fetchTokenByCode(final String code) {

        AccessTokenTask task = new AccessTokenTask(host, code);
        task.execute(new WeixinLoginCallback(this));
    }


    protected void showProgress() {

        progressDialog = LoadingDialog.show(host);
        progressDialog.setMessage("准备登录...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        // Cancelling by back or by an outside touch only clears the field. Requests already
        // running keep going, and their callbacks still fire.
        progressDialog.setOnCancelListener(new ProgressCancelListener(this));
        progressDialog.show();

    }


    /**
     * Can be called more than once: the field is nulled in finally, so even if dismiss throws, the
     * next call does nothing.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                ExceptionUtil.logException(e);
            } finally {
                progressDialog = null;
            }
        }
    }


}
