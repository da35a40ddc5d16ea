/*
 * Hosts a pull-to-refresh WebView that loads a market page and talks with it two ways: a JsApi
 * object exposed to page scripts as WXD, and a WebViewJavascriptBridge with share, setShareButton
 * and callWxdPay handlers. onCreateView injects the views, then onViewCreated runs initWebView,
 * which configures settings and clients, writes login cookies, builds the bridge and only then
 * loads url, so cookies and bridge exist before the first page finishes. Link taps go to UrlJumper
 * first, then load in place or open a new WebTopZActivity. Share data set by a page lives in
 * shareButtonJson until the next page starts. JsApi calls arrive off the UI thread, so view work
 * is posted through handler.
 */
package com.jalvadex.wxd.ui.findmore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.jalvadex.base.device.DeviceId;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.base.BaseFragment;
import com.jalvadex.base.util.ChannelUtils;
import com.jalvadex.base.util.DownloadHelper;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.pref.SessionConstants;
import com.jalvadex.wxd.ui.common.ItemPreviewParams;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.common.share.ShareCallback;
import com.jalvadex.wxd.ui.common.share.ShareDialog;
import com.jalvadex.wxd.ui.common.share.model.ShareBuilder;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;
import com.jalvadex.wxd.ui.common.webjs.WebViewJavascriptBridge;
import com.jalvadex.wxd.ui.common.webjs.WebViewJavascriptBridge.WVJBHandler;
import com.jalvadex.wxd.ui.common.webjs.WebViewJavascriptBridge.WVJBResponseCallback;
import com.jalvadex.wxd.ui.pay2.WeChatPayer;

import java.util.HashMap;
import java.util.Map;

import oicq.wlogin_sdk.tools.MD5;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketCoreRefreshWebViewFragment extends BaseFragment {

    /**
     * Static and read when building cookies, where it becomes the apptoken value.
     */
    public static String appToken;

    @InjectView(R.id.ptr_webview)
    PullToRefreshWebView pullToRefreshWebView;
    /**
     * Assigned near the end of initWebView; onPageFinished reads it, which works because the first
     * loadUrl comes after the assignment.
     */
    WebViewJavascriptBridge jsBridge;

    @InjectView(R.id.ts_refresh)
    Button tabIndexEditionTextView;

    @InjectView(R.id.top_button_right)
    Button topButtonRight;

    /**
     * Same object as tabIndexEditionTextView once onCreateView runs; null before that, which
     * onPageStarted checks.
     */
    protected Button shareButton;

    boolean showTopBar = false;
    boolean refreshEnabled = true;
    /**
     * When true, links UrlJumper does not take load in this WebView; when false each opens a new
     * WebTopZActivity.
     */
    boolean loadInPlace = false;

    String url;
    boolean enabled = false;
    boolean cookiesSynced = false;
    String title;
    boolean initialized = false;
    WebView webView;

    String referer;
    /**
     * Static, so one slot for every instance: each callWxdPay call replaces the callback stored by
     * the previous one.
     */
    static WVJBResponseCallback payCallback;
    /**
     * JSON from the last setShareButton call that parsed; cleared at each page start and handed to
     * share when the button is tapped.
     */
    String shareButtonJson;
    ItemPreviewParams navItem;
    JsApi jsApi;

    public MarketCoreRefreshWebViewFragment() {
    }

    /**
     * Argument passed to the page's refresh functions; shared by all pull modes and incremented
     * after each use.
     */
    int refreshCount;

    /**
     * The cookiesSynced argument sets loadInPlace; the cookiesSynced field itself only becomes
     * true inside initWebView.
     */
    public MarketCoreRefreshWebViewFragment(String title, String url, boolean refreshEnabled, boolean showTopBar,
                                            ItemPreviewParams navItem, boolean cookiesSynced,
                                            boolean initialized) {

        this.url = url;
        this.loadInPlace = cookiesSynced;
        this.title = title;
        this.showTopBar = showTopBar;
        this.refreshEnabled = refreshEnabled;
        this.navItem = navItem;
    }

    private void initWebView() {

        webView = pullToRefreshWebView.getRefreshableView();
        pullToRefreshWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // Default refresh reloads the current page; each OpenPull method in JsApi replaces this
        // listener.
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                webView.reload();
            }
        });
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        String userAgentString = settings.getUserAgentString();
        // The Java literal holds single backslashes, so a user agent X becomes
        // androidshopapp\ShopWXD\X.
        settings.setUserAgentString("androidshopapp\\ShopWXD\\" + userAgentString);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDomStorageEnabled(true);

        // 1024 * 1024 * 16 = 16,777,216 bytes.
        settings.setAppCacheMaxSize(1024 * 1024 * 16);
        // getDir creates or reuses an app-private directory, so the app cache and web databases
        // stay inside app storage.
        String appCachePath = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(activity.getApplicationContext().getDir("databases", Context.MODE_PRIVATE).getPath());

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // None of the three overloads carries @Override; the two longer ones ignore acceptType
            // and capture and route here, where the callback is stored and an image chooser starts
            // with request code 1, answered in onActivityResult.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadCallback = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Chooser"), 1);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished load, reloads and in-place loads included, then calls
                // j() on the refresh view as JsApi.Callback also does.
                jsBridge.loadWebViewJavascriptBridgeJs(view);
                pullToRefreshWebView.j();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clearing here keeps the share button from sending the previous page's data.
                // Visibility: if navItem.url equals the new url the button shows; if navItem is
                // null it hides; if navItem is set but the url differs it keeps its current state.
                shareButtonJson = null;
                if (shareButton != null) {
                    if (url != null && navItem != null && url.equals(navItem.url)) {
                        shareButton.setVisibility(View.VISIBLE);
                    } else if (navItem == null) {
                        shareButton.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling drops any load whose certificate check fails, with no prompt.
                handler.cancel();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Referer is the page being left, read before the new load begins.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", webView.getUrl());
                // openOutside is tried only when open returns false, and only when both return
                // false does the link load here or in a new activity; returning true on every path
                // stops the WebView from loading the link itself.
                if (!UrlJumper.open(getActivity(), url) && !UrlJumper.openOutside(getActivity(), url)) {
                    if (loadInPlace) {
                        D.i(url);
                        webView.loadUrl(url, extraHeaders);
                    } else {
                        // Opens with an empty title and this fragment's showTopBar flag.
                        WebTopZActivity.start(getActivity(), "", url, showTopBar, true);
                    }
                }
                return true;
            }
        });
        jsApi = new JsApi(this);
        webView.addJavascriptInterface(jsApi, "WXD");
        // Cookies are written only when a user id is stored; setCookies runs before the initial
        // loadUrl below, so the first request can carry them.
        String uin = AppPrefs.getUin();

        if (uin != SessionConstants.NO_UIN) {
            String channel = ChannelUtils.getChannel(activity);
            String[] strs = {"skey=" + AppPrefs.getWgSkey(), "uin=" + uin, "platform=1",
                    "device_id=" + DeviceId.getDeviceId(activity),
                    "wg_uin=" + uin, "wg_skey=" + AppPrefs.getWgSkey(),
                    "channel=" + channel, "appver=" + DeviceInfo.getAppVersionName(activity),
                    "apptoken=" + appToken,
                    "wgtoken=" + MD5.getMD5String((DeviceId.getDeviceId(activity) + "http://wd.shop.example/wxd/user/getuserinfo").getBytes()),
                    "login_type=" + AppPrefs.getLoginTypeName(),
                    "open_id=" + AppPrefs.getWgUin()};
            setCookies(strs);
        }

        // Set whether or not any cookie was written.
        cookiesSynced = true;

        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Only the URL is passed on; user agent, disposition, MIME type and length are not
                // used.
                DownloadHelper.download(activity, url);
            }
        });
        jsBridge = new WebViewJavascriptBridge(activity, webView, new UserServerHandler(this));
        // Each bridge handler turns the JSON result into a string for the bridge callback.
        jsBridge.registerHandler("share", new WVJBHandler() {
            @Override
            public void handle(String data, final WVJBResponseCallback callback) {
                shareContent(data, new APICallBack<JSONObject>() {

                    @Override
                    public void resp(JSONObject data) {
                        callback.callback(data.toString());
                    }
                });
            }

        });
        jsBridge.registerHandler("setShareButton", new WVJBHandler() {
            @Override
            public void handle(String data, final WVJBResponseCallback callback) {
                configureShareButton(data, new APICallBack<JSONObject>() {
                    @Override
                    public void resp(JSONObject data) {
                        callback.callback(data.toString());
                    }
                });
            }

        });
        // Payment starts before the callback is stored; with invalid JSON no payment starts, yet
        // the callback is still stored.
        jsBridge.registerHandler("callWxdPay", new WVJBHandler() {
            @Override
            public void handle(String data, final WVJBResponseCallback callback) {
                try {
                    new WeChatPayer(activity, new JSONObject(data)).pay();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                payCallback = callback;
            }
        });
        // The first load sends the referer field as its Referer header and is skipped entirely
        // when url is null.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", referer);
        if (url != null) {
            D.i(url);
            webView.loadUrl(url, extraHeaders);
        }
    }

    /**
     * Reached from the top button listener set by the view injector; opens a new activity with a
     * fixed title, the configured market URL and the top bar flag false.
     */
    @OnClick(R.id.top_button_right)
    void openMyMarket() {
        WebTopZActivity.start(activity, "我的集市", activity.getString(R.string.config_my_market_url), false, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment framework attaches the returned view.
        View contentView = inflater.inflate(R.layout.layout_in_main_ts, null);
        // Must come first: topButtonRight and tabIndexEditionTextView stay null until injection
        // runs.
        ButterKnife.inject(this, contentView);
        topButtonRight.setVisibility(View.VISIBLE);
        // H5 shows this button through setShareButton; a tap shares what it set.
        shareButton = tabIndexEditionTextView;
        // jsApi is created in initWebView, which onViewCreated runs after this method returns, so
        // it exists by the time a tap arrives.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jsApi.share(shareButtonJson);
            }
        });
        return contentView;
    }

    /**
     * Held from openFileChooser until a result with request code 1 arrives.
     */
    ValueCallback<Uri> uploadCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Code 1 is the one openFileChooser uses; a cancelled pick or a missing intent gives null,
        // which still reaches the callback, so every code-1 result answers the page.
        if (requestCode == 1) {
            if (null == uploadCallback)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            // A content URI is swapped for a file URI built from the media DATA column, e.g. a
            // picked gallery image becomes a file URI of the path stored there; with no row the
            // content URI is passed on unchanged.
            if (result != null && result.getScheme().equals("content")) {
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(result, proj, null, null, null);
                try {
                    if (cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        result = Uri.fromFile(new java.io.File(cursor.getString(column_index)));
                    }
                } finally {
                    cursor.close();
                }
            }
            uploadCallback.onReceiveValue(result);
            // Cleared so a later code-1 result with no pending chooser returns early.
            uploadCallback = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
    }

    /**
     * Given to the bridge constructor; it passes the activity and a fixed message to D.t and the
     * raw data to D.i, and never answers the callback.
     */
    static class UserServerHandler implements WVJBHandler {
        final MarketCoreRefreshWebViewFragment fragment;

        UserServerHandler(MarketCoreRefreshWebViewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void handle(String data, WVJBResponseCallback callback) {
            D.t(fragment.activity, "参数异常");
            D.i(data);
        }
    }

    /**
     * One-method callback that hands a JSON result back to callers of shareContent and
     * configureShareButton.
     */
    interface APICallBack<T> {
        public abstract void resp(T data);
    }

    public enum CallWXDPayResult {
        SUCCESS, FAIL, CANCEL
    }

    /**
     * Parses share data from the page, opens the share dialog and reports a successful share
     * through callBack.
     */
    public void shareContent(String data, final APICallBack<JSONObject> callBack) {
        String itemId = null;
        try {
            // title, msg, imgUrl and links are required, since getString and getJSONObject throw
            // JSONException for a missing key; platform titles use optString, so a missing
            // platform maps to an empty string.
            JSONObject jsonObject = new JSONObject(data);
            String title = jsonObject.getString("title");
            String msg = jsonObject.getString("msg");
            String imgUrl = jsonObject.getString("imgUrl");
            JSONObject json = jsonObject.getJSONObject("links");
            final Map<SharePlatform, String> titles = new HashMap<SharePlatform, String>();
            titles.put(SharePlatform.Wechat, json.optString("Wechat"));
            titles.put(SharePlatform.WechatMoments, json.optString("WechatMoments"));
            titles.put(SharePlatform.QQ, json.optString("QQ"));
            titles.put(SharePlatform.QZone, json.optString("QZone"));
            titles.put(SharePlatform.SinaWeibo, json.optString("SinaWeibo"));
            titles.put(SharePlatform.ShortMessage, json.optString("ShortMessage"));
            titles.put(SharePlatform.Link, json.optString("Link"));
            // itemid is optional; when empty or missing, itemId stays null and the builder gets a
            // null link.
            String link = jsonObject.optString("itemid");
            if (!StringUtils.isEmpty(link)) {
                itemId = link;
            }
            ShareBuilder builder = new ShareBuilder(title, msg, null).imageUrl(imgUrl).link(itemId).platformTitles(titles);
            ShareDialog.show(activity, builder.getParams(),

                    new ShareCallback() {

                        @Override
                        public void ok(final SharePlatform platform) {
                            // The reply is built on handler; e.g. a share to QQ passes
                            // {"event":"shareSuccess","tag":"QQ"} to callBack.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    JSONObject shareReturnData = new JSONObject();
                                    try {
                                        shareReturnData.put("event", "shareSuccess");
                                        shareReturnData.put("tag", platform.name());
                                        callBack.resp(shareReturnData);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        // Failures do nothing here, so callBack runs only after a successful
                        // share.
                        @Override
                        public void err(SharePlatform platform, String msg) {
                        }
                    });
        } catch (JSONException e) {
            // Reached when the data is not JSON or a required key is missing; the next catch takes
            // any other exception, and neither path invokes callBack.
            D.t(activity, "json转换失败");
        } catch (Exception e) {
            D.t(activity, "分享失败");
        }
    }

    /**
     * Exposed to page scripts as WXD; WebView calls these methods on a background thread rather
     * than the UI thread, so view changes are posted through handler.
     */
    public class JsApi {
        final MarketCoreRefreshWebViewFragment fragment;

        public JsApi(MarketCoreRefreshWebViewFragment fragment) {

            this.fragment = fragment;
        }

        /**
         * 页面回调：收起刷新状态，code 为 2 时以 toast 显示 err
         */
        @JavascriptInterface
        public void Callback(int code, String jsonData) {
            D.t(fragment.activity, code + ";" + jsonData);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pullToRefreshWebView.j();
                }
            });
            // The toast depends on the code inside jsonData, not the code argument; both code and
            // err must be present or the JSONException is printed and nothing shows, e.g.
            // {"code":2,"err":"x"} shows x and code 0 shows nothing.
            if (jsonData != null) {
                JSONObject json = null;
                try {
                    json = new JSONObject(jsonData);
                    int i = (int) json.get("code");
                    final String err = (String) json.get("err");
                    if (i == 2) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 切换为上下拉均可刷新，刷新时调用页面的 PullDownToRefresh / PullUpToRefresh
         */
        @JavascriptInterface
        public void OpenPullBoth(String type, String callBackFnName) {
            D.t(fragment.activity, "---BOTH");
            handler.post(new Runnable() {

                @Override
                public void run() {
                    D.t(fragment.activity, "---BOTH");
                    pullToRefreshWebView.setMode(PullToRefreshBase.Mode.BOTH);
                    // Replaces the current listener; refreshCount rises for either direction, so
                    // from 0, pulling down, up, then down calls PullDownToRefresh(0),
                    // PullUpToRefresh(1), PullDownToRefresh(2).
                    pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<WebView>() {

                        @Override
                        public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
                            webView.loadUrl("javascript:PullDownToRefresh(" + refreshCount++ + ");");
                        }

                        @Override
                        public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
                            webView.loadUrl("javascript:PullUpToRefresh(" + refreshCount++ + ");");
                        }

                    });
                }
            });

        }

        /**
         * 切换为仅下拉刷新，刷新时调用页面的 PullDownToRefresh
         */
        @JavascriptInterface
        public void OpenPullDown(String type, String callBackFnName) {
            D.t(fragment.activity, "---PULL_FROM_START");

            handler.post(new Runnable() {

                @Override
                public void run() {
                    D.t(fragment.activity, "---PULL_FROM_START");
                    pullToRefreshWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // From here a pull calls the page's function instead of reloading as the
                    // listener from initWebView did.
                    pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {

                        @Override
                        public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                            webView.loadUrl("javascript:PullDownToRefresh(" + refreshCount++ + ");");
                        }

                    });
                }
            });

        }

        /**
         * 切换为仅上拉刷新，刷新时调用页面的 PullUpToRefresh
         */
        @JavascriptInterface
        public void OpenPullUp(String type, String callBackFnName) {
            D.t(fragment.activity, "---PULL_FROM_END");
            handler.post(new Runnable() {

                @Override
                public void run() {
                    D.t(fragment.activity, "---PULL_FROM_END");
                    // Only pulls from the end trigger refresh, each calling PullUpToRefresh with
                    // the next refreshCount.
                    pullToRefreshWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {

                        @Override
                        public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                            webView.loadUrl("javascript:PullUpToRefresh(" + refreshCount++ + ");");
                        }

                    });
                }
            });

        }

        @JavascriptInterface
        public void callWXPay(String jsonStr) {
            try {
                // Invalid JSON starts no payment; unlike callWxdPay no callback is stored here.
                new WeChatPayer(activity, new JSONObject(jsonStr)).pay();
            } catch (JSONException e) {
                D.t(activity, "json格式异常");
            }
        }

        @JavascriptInterface
        public void on(String ok) {
            D.t(fragment.activity, ok);
        }

        @JavascriptInterface
        public void reload() {

            // Posted with a 10 ms delay, so the reload runs through handler rather than on the
            // JavaScript bridge thread.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    webView.reload();
                }
            }, 10);
        }

        @JavascriptInterface
        public void setShareButton(String json) {
            D.ii("webFragment:setShareButton()");
            // The response is discarded; on this path only the check and the button update have
            // effect.
            configureShareButton(json, new APICallBack<JSONObject>() {
                @Override
                public void resp(JSONObject data) {
                }
            });

        }

        @JavascriptInterface
        public void share(String json) {
            D.ii("webFragment:share()");
            shareContent(json, new APICallBack<JSONObject>() {

                @Override
                public void resp(JSONObject data) {
                    // The reply reaches the page as a script call, e.g.
                    // WXDcallback({"event":"shareSuccess","tag":"Wechat"}).
                    webView.loadUrl("javascript:WXDcallback(" + data.toString() + ");");
                }
            });
        }
    }

    /**
     * Needs webView already set; createInstance must precede CookieSyncManager.getInstance, which
     * throws otherwise, and sync at the end flushes the cookies; each entry becomes e.g.
     * platform=1;Domain=D;Path = / where D is the configured domain string.
     */
    public void setCookies(String[] cookies) {
        android.webkit.CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String domain = webView.getContext().getString(R.string.config_web_cookie_domain);
        for (int i = 0; i < cookies.length; i++) {
            cookieManager.setCookie(domain, cookies[i] + ";Domain=" + domain + ";Path = /");
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * event is put first, so both replies carry it: valid JSON gives
     * {"event":"setShareButton","ret":0}, text such as abc gives ret 1.
     */
    public void configureShareButton(String shareJson, final APICallBack<JSONObject> back) {
        JSONObject response = new JSONObject();
        try {
            response.put("event", "setShareButton");
            // Parsed only as a check; only text that parses is stored in shareButtonJson.
            new JSONObject(shareJson);
            this.shareButtonJson = shareJson;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    shareButton.setText("分享");
                    shareButton.setVisibility(View.VISIBLE);
                }
            });

            response.put("ret", 0);
        } catch (Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    D.t(activity, "参数非json格式");
                }
            });
            try {
                response.put("ret", 1);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // back always runs, on the calling thread, possibly before the posted button update has
        // happened.
        back.resp(response);
    }

    @Override
    public void onDestroy() {
        // Stops, empties and destroys the WebView, then drops the reference; onDestroyView runs
        // first and leaves webView set because it is not an injected field.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls only the three injected views, through the view injector's reset.
        ButterKnife.reset(this);
    }
}
