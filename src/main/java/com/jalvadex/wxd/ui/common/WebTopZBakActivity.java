package com.jalvadex.wxd.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.account.AccountConstants;
import com.jalvadex.wxd.base.account.UserAccount;
import com.jalvadex.wxd.ui.base.BackType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.view.NumberProgressBar;
import com.jalvadex.wxd.ui.login.crypto.LoginCrypto;

public class WebTopZBakActivity extends TopZActivity {

    static String EXTRA_URL = "Intent_Param_URL";
    static String EXTRA_TITLE = "Intent_Param_Title";
    static String EXTRA_FULL_SCREEN = "Intent_Param_FullScreen";
    static String EXTRA_DYNAMIC_TITLE = "Intent_Param_DynamicTitle";
    static String EXTRA_NEED_SHARE = "Intent_Param_NeedShare";

    private boolean fullScreen;

    private String title;
    private String url;

    WebView webView;

    NumberProgressBar progressBar;

    boolean dynamicTitle;
    ShareInfo shareInfo;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_webview_activity);

        initWebView();
    }

    private void initWebView(){
        fullScreen = getIntent().getBooleanExtra(EXTRA_FULL_SCREEN,false);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        dynamicTitle = getIntent().getBooleanExtra(EXTRA_DYNAMIC_TITLE,false);
        shareInfo = (ShareInfo) getIntent().getSerializableExtra(EXTRA_NEED_SHARE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString("MicroShopApp");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        WebSettings ws = webView.getSettings();
        ws.setDomStorageEnabled(true);
        ws.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        ws.setAppCachePath(appCachePath);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new CustomWebChromeClient(this));
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.addJavascriptInterface(new JsBridge(this),"WXD");

        D.i(url);

        String cookieUin = UserAccount.getUin();
        // Only pass the login cookies when a user is signed in
        if (cookieUin != AccountConstants.EMPTY_UIN) {
            String cookieSkey = LoginCrypto.getSkey(cookieUin);
            String cookieWgSkey = UserAccount.getWgSkey();
            String[] cookies = {"skey=" + cookieSkey, "uin=" + cookieUin, "wg_uin="+cookieUin, "wg_skey="+ cookieWgSkey};
            syncCookies(cookies);
        }

        webView.loadUrl(url);
    }

    public void syncCookies(String[] cookies) {
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager =CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String domain = "shop.example";
        for(int i=0; i<cookies.length;i++){
            String cookie = cookies[i] + ";Domain="+domain+";Path = /";
            cookieManager.setCookie(domain, cookie);
        }
        cookieSyncManager.sync();
    }

    @Override public boolean isBackEnabled() {
        return true;
    }

    @Override public BackType getBackType() {
        return BackType.TypeBack;
    }

    @Override public boolean isTitleVisible() {
        return !fullScreen;
    }

    @Override public boolean isShareEnabled() {
        return shareInfo!=null;
    }

    @Override public String getRightButtonText() {
        if (shareInfo!=null){
            return "\u5206\u4eab";
        }
        return "\u5237\u65b0";
    }

    @Override public void onRightButtonClick() {
        if (shareInfo!=null){
            ShareHelper.share(activity,shareInfo.title,shareInfo.content,shareInfo.imageUrl,shareInfo.linkUrl,shareInfo.shareType);
        }else {
            webView.reload();
        }
    }

    @Override public String getTitleText() {
        return title;
    }

    @Override public Class getShareTargetClass() {
        return null;
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            if (dynamicTitle) titleView.setText(webView.getTitle());
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
