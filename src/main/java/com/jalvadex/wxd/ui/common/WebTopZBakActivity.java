/*
 * Shows one web page in a WebView whose address, title and flags come from the launching Intent.
 * onCreate sets the layout, then initWebView configures the WebView, attaches the chrome, page and
 * JavaScript helpers, writes the signed-in user's cookies and loads the URL. The values read there
 * drive the title-bar callbacks: fullScreen hides the bar, shareInfo switches the menu between
 * sharing and reloading, and dynamicTitle lets page titles replace the bar text.
 */
package com.jalvadex.wxd.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.account.AccountConstants;
import com.jalvadex.wxd.base.account.UserAccount;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.view.NumberProgressBar;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginSig;

public class WebTopZBakActivity extends TopZActivity {

    /**
     * These are the Intent keys read by initWebView; EXTRA_NEED_SHARE holds a serialized
     * ItemPreviewParams, not a boolean.
     */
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
    ItemPreviewParams shareInfo;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWebView dereferences webView at once, so it runs only after the layout is set.
        setContentView(R.layout.simple_webview_activity);

        initWebView();
    }

    private void initWebView(){
        // Missing boolean extras default to false, so the title bar shows and the title stays
        // fixed; missing string extras leave title and url null.
        fullScreen = getIntent().getBooleanExtra(EXTRA_FULL_SCREEN,false);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        dynamicTitle = getIntent().getBooleanExtra(EXTRA_DYNAMIC_TITLE,false);
        // A null result means there is no share data, so the menu reloads instead of sharing.
        shareInfo = (ItemPreviewParams) getIntent().getSerializableExtra(EXTRA_NEED_SHARE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString("MicroShopApp");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        WebSettings ws = webView.getSettings();
        ws.setDomStorageEnabled(true);
        // Caps the application cache at 8 MB (1024 * 1024 * 8 = 8,388,608 bytes) in the app's
        // private "cache" directory.
        ws.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        ws.setAppCachePath(appCachePath);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new CustomWebChromeClient(this));
        webView.setWebViewClient(new PageWebViewClient(this));
        // Page scripts reach the JsBridge instance under the global name WXD.
        webView.addJavascriptInterface(new JsBridge(this),"WXD");

        D.i(url);

        String cookieUin = UserAccount.getUin();
        // Only pass the login cookies when a user is signed in
        if (cookieUin != AccountConstants.EMPTY_UIN) {
            // skey takes the login signature for this uin, while wg_skey comes from the account
            // itself.
            String cookieSkey = QqLoginSig.getSig(cookieUin);
            String cookieWgSkey = UserAccount.getWgSkey();
            String[] cookies = {"skey=" + cookieSkey, "uin=" + cookieUin, "wg_uin="+cookieUin, "wg_skey="+ cookieWgSkey};
            syncCookies(cookies);
        }

        // Cookies are synced before this call, so the first request already carries them.
        webView.loadUrl(url);
    }

    /**
     * Each name=value pair is set for the configured domain with Path /, then the store is synced;
     * for example, "uin=123" becomes "uin=123;Domain=<domain>;Path = /". An empty array sets
     * nothing but still syncs.
     */
    public void syncCookies(String[] cookies) {
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager =CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String domain = getString(R.string.config_web_cookie_domain);
        for(int i=0; i<cookies.length;i++){
            String cookie = cookies[i] + ";Domain="+domain+";Path = /";
            cookieManager.setCookie(domain, cookie);
        }
        cookieSyncManager.sync();
    }

    @Override public boolean isMenuVisible() {
        return true;
    }

    @Override public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override public boolean isTitleBarVisible() {
        return !fullScreen;
    }

    @Override public boolean isShareEnabled() {
        return shareInfo!=null;
    }

    /**
     * The first string is returned when share data exists and the second otherwise, matching the
     * two branches of onMenuClick.
     */
    @Override public String getMenuTitle() {
        if (shareInfo!=null){
            return "\u5206\u4eab";
        }
        return "\u5237\u65b0";
    }

    @Override public void onMenuClick() {
        if (shareInfo!=null){
            ShareHelper.shareLink(activity,shareInfo.title,shareInfo.description,shareInfo.imageUrl,shareInfo.url,shareInfo.extra);
        }else {
            webView.reload();
        }
    }

    @Override public String getTitleText() {
        return title;
    }

    @Override public Class getLeftMenuClass() {
        return null;
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first, and the key reaches the superclass only
        // when there is no page to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            if (dynamicTitle) titleText.setText(webView.getTitle());
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the load progress and, for a dynamic title, the page's title.
     */
    static class CustomWebChromeClient extends WebChromeClient {
        final WebTopZBakActivity activity;

        CustomWebChromeClient(WebTopZBakActivity activity) {
            this.activity = activity;
        }

        @Override public void onProgressChanged(WebView view, int newProgress) {
            // The bar shows while progress is below 100; for example, 40 shows it at 40, and 100
            // hides it.
            activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            activity.progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override public void onReceivedTitle(WebView view, String title) {
            // The title is copied only when dynamicTitle is set and the title view exists.
            if (activity.dynamicTitle && activity.titleText != null) {
                activity.titleText.setText(title);
            }
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Links go through UrlJumper; the ones it does not take open in this page.
     */
    static class PageWebViewClient extends WebViewClient {
        final WebTopZBakActivity activity;

        PageWebViewClient(WebTopZBakActivity activity) {
            this.activity = activity;
        }

        /**
         * Returning true stops the WebView from loading the URL by itself, so the loadUrl call is
         * the only path for URLs that UrlJumper does not open.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!UrlJumper.open(activity, url)) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * The page's "WXD" object; this legacy page offers it no methods.
     */
    static class JsBridge {
        final WebTopZBakActivity activity;

        JsBridge(WebTopZBakActivity activity) {
            this.activity = activity;
        }
    }
}
