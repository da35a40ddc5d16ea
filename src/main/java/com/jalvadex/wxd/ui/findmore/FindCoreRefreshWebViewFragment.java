/*
 * Hosts a pull-to-refresh WebView that loads a page carrying session cookies and lets that page
 * drive native features. onCreateView injects the views, then onViewCreated wires the title bar
 * button to shareCurrent and calls setupWebView. setupWebView configures the settings and clients,
 * exposes JsApi as "WXD", registers bridge handlers and loads url. Page calls into JsApi arrive
 * off the UI thread, so many of its methods post their work through handler or runOnUiThread.
 * Results go back to the page as "javascript:" URLs. Pending requests wait in filePathCallback and
 * locationCallback until onActivityResult handles request codes 1 and 101.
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
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.jalvadex.base.device.DeviceId;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.ui.base.BaseFragment;
import com.jalvadex.base.util.ChannelUtils;
import com.jalvadex.base.util.DownloadHelper;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.pref.SessionConstants;
import com.jalvadex.wxd.base.task.note.model.ShopkeeperNote;
import com.jalvadex.wxd.ui.common.ItemPreviewParams;
import com.jalvadex.wxd.ui.common.ShareHelper;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.common.share.ShareCallback;
import com.jalvadex.wxd.ui.common.share.ShareDialog;
import com.jalvadex.wxd.ui.common.share.model.ShareBuilder;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;
import com.jalvadex.wxd.ui.common.webjs.WebViewJavascriptBridge;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;
import com.jalvadex.wxd.ui.location.LocationActivity;
import com.jalvadex.wxd.ui.location.LocationCallback;
import com.jalvadex.wxd.ui.location.LocationHelper;
import com.jalvadex.wxd.ui.location.model.RegionInfo;
import com.jalvadex.wxd.ui.pay2.WeChatPayer;
import com.tencent.map.geolocation.TencentLocation;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import oicq.wlogin_sdk.tools.MD5;

import org.json.JSONException;
import org.json.JSONObject;

public class FindCoreRefreshWebViewFragment extends BaseFragment {

    /**
     * These three fields are filled through the generated injector in onCreateView and nulled by
     * ButterKnife.reset in onDestroyView.
     */
    @InjectView(R.id.pull_to_refresh_webview)
    PullToRefreshWebView pullToRefreshWebView;
    @InjectView(R.id.tab_index_edition_textView)
    Button tabIndexEditionTextView;
    /**
     * Points at tabIndexEditionTextView from onViewCreated on; before that it is null, which
     * onPageStarted checks.
     */
    protected Button shareButton;
    @InjectView(R.id.titleBar)
    RelativeLayout titleBar;
    /**
     * Passed to WebTopZActivity.start when a link opens outside this fragment.
     */
    boolean fullScreen = false;
    boolean dynamicTitle = true;
    /**
     * Incremented on every pull callback and passed to the page's PullDownToRefresh or
     * PullUpToRefresh, so the first pull sends 0 and the next sends 1.
     */
    int refreshCount;
    JsApi jsApi;
    WebViewJavascriptBridge bridge;
    WebView webView;
    /**
     * When true, links that neither UrlJumper call handles load inside this WebView; when false
     * they open in a new WebTopZActivity.
     */
    boolean loadInPlace = false;
    String title;
    boolean dirty = false;
    boolean titleBarVisible = true;
    /**
     * Holds a pending file-input request; set by openFileChooser, then answered and cleared in
     * onActivityResult for request code 1.
     */
    ValueCallback<Uri> filePathCallback;
    String url;
    /**
     * Sent as the Referer header on the initial load in setupWebView.
     */
    String referer;
    /**
     * Share JSON last supplied by the page through setShareButton. It is reset to null on every
     * page start, and shareCurrent prefers it over itemParams.
     */
    String shareParams;
    /**
     * Item data for native sharing; onPageStarted also compares the page URL with its url to
     * decide whether the share button shows.
     */
    ItemPreviewParams itemParams;
    /**
     * Static, so every instance sends the value it holds when setupWebView builds the apptoken
     * cookie.
     */
    public static String appToken ;

    /**
     * Only stores options; nothing is loaded until onViewCreated runs setupWebView.
     */
    public FindCoreRefreshWebViewFragment(String title, String url, boolean fullScreen, boolean titleBarVisible,
                                          boolean dynamicTitle, ItemPreviewParams itemParams, boolean loadInPlace,
                                          boolean isHomeDirectly) {
        this.url = url;
        this.loadInPlace = loadInPlace;
        this.title = title;
        this.fullScreen = fullScreen;
        this.titleBarVisible = titleBarVisible;
        this.dynamicTitle = dynamicTitle;
        this.itemParams = itemParams;
    }

    /**
     * Leaves url null, and in that case setupWebView skips the initial load.
     */
    public FindCoreRefreshWebViewFragment() {

    }

    /**
     * Must run after view injection because it reads pullToRefreshWebView and shareButton callers
     * depend on it. The bridge is created before the initial loadUrl at the end, since
     * onPageFinished calls the bridge.
     */
    private void setupWebView() {
        webView = (WebView) pullToRefreshWebView.getRefreshableView();
        // Default listener that forwards both pull directions to the page; the JsApi OpenPull
        // methods may later replace it and change the mode.
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<WebView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
                // Post-increment: the page receives the value held before this pull.
                webView.loadUrl("javascript:PullDownToRefresh(" + refreshCount++ + ");");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
                webView.loadUrl("javascript:PullUpToRefresh(" + refreshCount++ + ");");
            }
        });

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // 设置webview 请求客户端标识
        settings.setUserAgentString("androidshopapp\\ShopWXD\\" + settings.getUserAgentString());

        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //开启 localStorage
        settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        // 开启缓存
        settings.setAppCacheMaxSize(1024 * 1024 * 16);
        // App cache files go into the app-private "cache" directory; the path is applied further
        // down with setAppCachePath.
        String appCachePath = getActivity().getApplicationContext()
                .getDir("cache", Context.MODE_PRIVATE).getPath();

        //开启DataBases
        settings.setDatabaseEnabled(true);
        String dbPath = activity.getApplicationContext().getDir("databases", 0).getPath();
        settings.setDatabasePath(dbPath);

        // 支持 viewport 标签
        settings.setUseWideViewPort(true);
        // 让WebView自适应屏幕宽度
        settings.setLoadWithOverviewMode(true);

        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // The three openFileChooser variants carry no @Override. The two longer ones ignore their
        // extra arguments and funnel into the one-argument form.
        WebChromeClient webChromeClient = new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                // The callback is kept until onActivityResult, which must answer it with a Uri or
                // null.
                filePathCallback = valueCallback;

                // Choose file
                final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                galleryIntent.setType("image/*");
                // Request code 1 is the one onActivityResult checks to route the picked image back
                // to filePathCallback.
                FindCoreRefreshWebViewFragment.this.startActivityForResult(
                        Intent.createChooser(galleryIntent, "Image Chooser"),
                        1);
            }
        };

        webView.setWebChromeClient(webChromeClient);
        // 接收and打开新的url
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bridge script is injected again after every finished page, so each newly
                // loaded document has it. Stopping the refresh indicator here also ends any pull
                // that triggered a load.
                bridge.loadWebViewJavascriptBridgeJs(view);
                pullToRefreshWebView.onRefreshComplete();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // 默认不显示分享按钮
                shareParams = null;
                // With item params, the button is shown only when the page URL equals
                // itemParams.url, and other pages leave its visibility as it was. Without item
                // params it is hidden on every page start.
                if (shareButton != null) {
                    // 进入详情页面，显示按钮，其他页面不显示按钮
                    if (url != null && itemParams != null && url.equals(itemParams.url)) {
                        shareButton.setVisibility(View.VISIBLE);
                    } else if (itemParams == null) {
                        shareButton.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            /**
             * 拦截下跳转客户端页面
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link goes first to UrlJumper.open, then to UrlJumper.openOutside. Only when
                // both return false is it loaded here or in a new WebTopZActivity. Returning true
                // means the WebView never follows a link by itself.
                Map<String, String> extraHeaders = new HashMap<String, String>();
                // The Referer is the URL of the page being left, read before any navigation
                // starts.
                extraHeaders.put("Referer", webView.getUrl());
                if (!UrlJumper.open(getActivity(), url) && !UrlJumper.openOutside(getActivity(), url)) {
                    if (loadInPlace) {
                        D.i(url);
                        webView.loadUrl(url, extraHeaders);
                    } else {
                        WebTopZActivity.start(getActivity(), "", url, fullScreen, true);
                    }
                }
                return true;
            }
        });

        // 设置和js 交互的权限
        jsApi = new JsApi();
        // 本地强制添加js接口
        webView.addJavascriptInterface(jsApi, "WXD");

        // Session cookies are written only when the stored uin differs from the not-logged-in
        // marker.
        String uin = AppPrefs.getUin();
        if (uin != SessionConstants.NOT_LOGGED_IN) {
            String channel = ChannelUtils.getChannel(activity);
            // skey and wg_skey carry the same stored key, and uin and wg_uin the same uin. wgtoken
            // is the MD5 of the device id followed by a fixed URL string. apptoken takes whatever
            // the static appToken holds at this moment.
            setCookies(new String[]{
                    "skey=" + AppPrefs.getWgSkey(),
                    "uin=" + uin,
                    "platform=1",
                    "device_id=" + DeviceId.getDeviceId(activity),
                    "wg_uin=" + uin,
                    "wg_skey=" + AppPrefs.getWgSkey(),
                    "channel=" + channel,
                    "appver=" + DeviceInfo.getAppVersionName(activity),
                    "apptoken="+appToken,
                    "wgtoken=" + MD5.getMD5String((DeviceId.getDeviceId(activity)+"http://wd.shop.example/wxd/user/getuserinfo").getBytes()),
                    "login_type="+ AppPrefs.getLoginTypeName() ,
                    "open_id="+AppPrefs.getWgUin()
            });
        }

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads the page starts are handed to DownloadHelper rather than handled by
                // the WebView.
                DownloadHelper.download(activity, url);
            }
        });


        // UserServerHandler is passed to the bridge constructor; it only reports the data it
        // receives and never answers.
        bridge = new WebViewJavascriptBridge(activity, webView, new UserServerHandler());
        // The page's callback receives the shareSuccess JSON only after a successful share. On a
        // share error or bad input it is never called.
        bridge.registerHandler("share", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            public void handle(String data, final WebViewJavascriptBridge.WVJBResponseCallback callback) {
                shareContent(data, new APICallBack<JSONObject>() {
                    @Override
                    public void resp(JSONObject obj) {
                        callback.callback(obj.toString());
                    }
                });
            }
        });
        // Replies with event "setShareButton" and ret 0 for valid JSON or 1 otherwise.
        bridge.registerHandler("setShareButton", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            public void handle(String data, final WebViewJavascriptBridge.WVJBResponseCallback callback) {
                setShareButton(data, new APICallBack<JSONObject>() {
                    @Override
                    public void resp(JSONObject obj) {
                        callback.callback(obj.toString());
                    }
                });
            }
        });
        // Starts payment from the JSON data. The reply callback is not answered here but kept in
        // the static payCallback, and it is stored even when the JSON fails to parse.
        bridge.registerHandler("callWxdPay", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                try {
                    new WeChatPayer(activity, new JSONObject(data)).pay();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                payCallback = callback;
            }
        });

        // The initial load uses the referer field as the Referer header; a null url loads nothing.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Referer", referer);
        if (url != null) {
            D.i(url);
            webView.loadUrl(url, extraHeaders);
        }
    }

    public enum CallWXDPayResult {
        SUCCESS, FAIL, CANCEL, ;
    }
    /**
     * Static, so it outlives this fragment and is shared by all instances; each callWxdPay call
     * replaces the previous one.
     */
    static WebViewJavascriptBridge.WVJBResponseCallback payCallback;

    // 取整，不保留小数
    private String formatNumber(double number) {
        // The pattern has no fraction digits and no grouping, so values are rounded half-even to a
        // plain whole number: 2.5 gives "2", 3.5 gives "4" and 12500000.0 gives "12500000".
        DecimalFormat format = new DecimalFormat("###");
        return format.format(number);
    }

    //解析省的id
    private String toProvinceCode(String cityCode) {
        if (cityCode == null) {
            cityCode = "";
        } else {
            if (cityCode.length() >= 6) {
                cityCode = cityCode.substring(0, 2) + "0000";
            }
        }

        return cityCode;
    }

    //解析省市的id
    private String toCityCode(String cityCode) {
        if (cityCode == null) {
            cityCode = "";
        } else {
            if (cityCode.length() >= 6) {
                cityCode = cityCode.substring(0, 4) + "00";
            }
        }

        return cityCode;
    }


    /**
     * 当前页面重新加载
     */
    public void reload() {
        webView.reload();
    }

    /**
     * 可以返回
     */
    public boolean canGoBack() {
        if (webView.canGoBack()) {
            return true;
        }
        return false;
    }

    /**
     * 返回
     */
    public void goBack() {
        // Any in-progress load is stopped before stepping back in history.
        webView.stopLoading();
        webView.goBack();

    }

    /**
     * @return 页面标题
     */
    public CharSequence getTitle() {
        return webView.getTitle();
    }

    /**
     * Falls back to reloading the page when neither page-supplied share JSON nor item params
     * exist. The page JSON path also needs jsApi, which setupWebView creates.
     */
    public void shareCurrent() {

        // 优先使用h5设置的分享信息
        if (shareParams != null && jsApi != null) {
            jsApi.share(shareParams);
        } else if (itemParams != null) {
            ShareHelper.shareLink(activity, itemParams.title, itemParams.content, itemParams.imageUrl, itemParams.url, itemParams.extra);
        } else {
            reload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, and ButterKnife.inject then fills the three @InjectView
        // fields through the generated injector.
        View contentView = inflater.inflate(R.layout.fragment_web_view_find, null);
        ButterKnife.inject(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 answers a pending file chooser; request 101 with RESULT_OK delivers a region
        // picked in LocationActivity.
        if (requestCode == 1) {

            if (null != filePathCallback) {
                // A cancelled or empty result still reaches the callback as null, so the page's
                // file input is answered either way.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                if (result != null) {
                    String imagePath = "";
                    Uri imageUri = result;
                    // A content Uri is replaced with a file Uri built from the MediaStore DATA
                    // column. If the query, row or column yields nothing, the content Uri is
                    // passed on unchanged.
                    if (imageUri.getScheme().equals("content")) {

                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getActivity().getContentResolver().query(imageUri, filePathColumn, null, null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    if (columnIndex >= 0) {
                                        imagePath = cursor.getString(columnIndex);
                                        if (imagePath != null) {
                                            result = Uri.fromFile(new java.io.File(imagePath));
                                        }
                                    }
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                    }

                }
                filePathCallback.onReceiveValue(result);
                // Cleared so a later result cannot answer a file request that is already finished.
                filePathCallback = null;
            }
        } else {
            if (resultCode == Activity.RESULT_OK && requestCode == 101) {
                RegionInfo info = (RegionInfo) data.getSerializableExtra("data");
                if (info != null) {
                    // RegionInfo fields map onto the page's keys: city becomes provincecode, spell
                    // becomes province, county becomes citycode and phoneCode becomes city.
                    // Coordinates are scaled by one million and rounded, so longitude "12.5" gives
                    // lng '12500000' and an empty value gives '0'.
                    String javaInfo = "{provincecode:'" + info.city + "'," +
                            "province:'" + info.spell + "'," +
                            "citycode:'" + info.county + "'," +
                            "city:'" + info.phoneCode + "'," +
                            "regioncode:'',region:'',lng:'" + formatNumber((TextUtils.isEmpty(info.longitude) ? 0 : Double.valueOf(info.longitude)) * Math.pow(10, 6))
                            + "',lat:'" + formatNumber((TextUtils.isEmpty(info.latitude) ? 0 : Double.valueOf(info.latitude)) * Math.pow(10, 6)) + "'}";

                    Log.i("msg", "json:" + javaInfo + "    method:" + locationCallback);
                    // The same object goes both to the function name stored by switchLoc and to
                    // the page's changeCityReg.
                    webView.loadUrl("javascript:" + locationCallback + "(" + javaInfo + ")");
                    webView.loadUrl("javascript:changeCityReg(" + javaInfo + ")");
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // H5 shows the title bar's button through setShareButton; a tap shares what it set.
        shareButton = tabIndexEditionTextView;
        // A tap on the button shares the page's share JSON if it has set one, otherwise the item
        // params, otherwise it reloads the page.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCurrent();
            }
        });
        // The title bar is visible unless the constructor passed false.
        if (titleBarVisible == false) {
            titleBar.setVisibility(View.GONE);
        }

        // Runs last, after shareButton is assigned, because onPageStarted and setShareButton use
        // it.
        setupWebView();

    }

    public void shareContent(final String shareJson, final APICallBack<JSONObject> callBack) {
        try {
            // title, msg, imgUrl and links are required keys; a missing key throws JSONException,
            // shows a message, and callBack is never called.
            JSONObject j = new JSONObject(shareJson);
            String title = j.getString("title");
            String msg = j.getString("msg");
            String imgUrl = j.getString("imgUrl");

            String url = null;

            // Each platform's title is read from links under the SharePlatform constant's name and
            // defaults to the empty string when that key is absent.
            JSONObject links = j.getJSONObject("links");
            Map<SharePlatform, String> linkMap = new HashMap<SharePlatform, String>();
            linkMap.put(SharePlatform.Wechat, links.optString(SharePlatform.Wechat.name()));
            linkMap.put(SharePlatform.WechatMoments, links.optString(SharePlatform.WechatMoments.name()));
            linkMap.put(SharePlatform.QQ, links.optString(SharePlatform.QQ.name()));
            linkMap.put(SharePlatform.QZone, links.optString(SharePlatform.QZone.name()));
            linkMap.put(SharePlatform.SinaWeibo, links.optString(SharePlatform.SinaWeibo.name()));
            linkMap.put(SharePlatform.ShortMessage, links.optString(SharePlatform.ShortMessage.name()));
            linkMap.put(SharePlatform.Link, links.optString(SharePlatform.Link.name()));

            String itemId = j.optString("itemid");
            // A non-empty itemid becomes the share link; otherwise the link stays null.
            if (!StringUtils.isEmpty(itemId)) {
                url = itemId;
            }

            ShareBuilder shareBuilder = new ShareBuilder(title, msg, null).imageUrl(imgUrl).link(url).platformTitles(linkMap);
            // err is empty, so only a successful share produces a reply.
            ShareDialog.show(activity, shareBuilder.getParams(), new ShareCallback() {
                @Override
                public void err(SharePlatform shareType, String errInfo) {
                }

                @Override
                public void ok(final SharePlatform pt) {
                    // ok posts the result to handler and calls callBack only from there, with the
                    // platform's enum name as tag.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject result = new JSONObject();
                                result.put("event", "shareSuccess");
                                result.put("tag", pt.name());
                                callBack.resp(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } catch (JSONException e) {
            D.t(activity, "json转换失败");
        } catch (Exception e) {
            D.t(activity, "分享失败");
        }
    }


    /**
     * 设置cookies
     */
    public void setCookies(String[] cookies) {
        // The sync manager is created before the cookies are set, so that sync at the end can
        // flush them.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String domain = webView.getContext().getString(R.string.config_web_cookie_domain);
        for (int i = 0; i < cookies.length; i++) {
            // Each entry becomes its own cookie, scoped to the configured cookie domain with a
            // root path.
            cookieManager.setCookie(domain, cookies[i] + ";Domain=" + domain + ";Path = /");
        }
        cookieSyncManager.sync();
    }

    /**
     * Name of the page function given to switchLoc, called later with the region picked in
     * LocationActivity.
     */
    String locationCallback = "";
    boolean ready = false;

    /*
     * js调用
     */

    public class JsApi {

        //删除草稿
        @JavascriptInterface
        public void DelDraft(){
            // Drafts are stored under a key ending in the current uin, so only the signed-in
            // user's draft is affected.
            ShopkeeperNote mShopkeeperNote = (ShopkeeperNote) ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin());
            //删除以前存储的草稿
            if (mShopkeeperNote != null){
                ObjectFileStore.deleteObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin());
            }
        }

        //获取草稿
        @JavascriptInterface
        public void GetDraft( final String callBack){
            // Nothing is sent back when no draft exists, so the page's callback does not fire in
            // that case.
            final ShopkeeperNote mShopkeeperNote = (ShopkeeperNote) ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin());
            if (mShopkeeperNote != null){
                // 在主线程操作
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        // Gson serializes the note, and each '%' becomes "%25" so that URL
                        // decoding of the javascript: URL restores the original character.
                        // callBack is the page-supplied function name, inserted verbatim.
                        String returnString = gson.toJson(mShopkeeperNote).replace("%", "%25");
                        webView.loadUrl("javascript:" + callBack + "(" + returnString + ");");
                    }
                });
            }
        }

        //刷新
        @JavascriptInterface
        public void PageRefresh() {
            // JS interface calls arrive off the UI thread, so the WebView call is posted to
            // handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.reload();
                }
            });
        }

        @JavascriptInterface
        //加载一个js
        public void PageActive() {
            // Runs the same PageActiveCallback that onResume triggers, but on the page's own
            // request.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:PageActiveCallback();");
                }
            });
        }

        @JavascriptInterface
        public void OpenPullUp(final String url, final String errMehtod) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Switches to pull-from-bottom only and replaces any earlier listener with a
                    // single-callback one; refreshCount continues from where it was.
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
        public void OpenPullDown(final String url, final String errMethod) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Switches to pull-from-top only; like the other OpenPull methods, it replaces
                    // the current listener.
                    pullToRefreshWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
                        @Override
                        public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                            webView.loadUrl("javascript:PullDownToRefresh(" + refreshCount++ + ");");
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void OpenPullBoth(final String url, final String errMehtod) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Restores both pull directions with a two-callback listener, equivalent to
                    // the default listener that setupWebView installs.
                    pullToRefreshWebView.setMode(PullToRefreshBase.Mode.BOTH);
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
         * 分享
         *
         * @param shareJson
         */
        @JavascriptInterface
        public void share(final String shareJson) {
            D.ii("webFragment:share()");
            // On success the result JSON goes to the page's global WXDcallback. The bridge's
            // "share" handler instead answers through its own response callback.
            shareContent(shareJson, new APICallBack<JSONObject>() {
                @Override
                public void resp(JSONObject obj) {
                    webView.loadUrl("javascript:WXDcallback(" + obj.toString() + ");");
                }
            });
        }

        /**
         * 摇一摇功能
         *
         * @param shareJson
         */
        @JavascriptInterface
        public void shakePhone(final String shareJson) {
            D.ii("webFragment:shakePhone()");
            // Each call creates a new ShakeDetector, and a shake calls the page's WXDShakeCallback
            // with 1.
            new ShakeDetector(activity).setShakeListener(new ShakeListener() {

                @Override
                public void onShake() {
                    webView.loadUrl("javascript:WXDShakeCallback(1);");
                }
            });
        }

        /**
         * 设置分享按钮
         *
         * @param shareJson
         */
        @JavascriptInterface
        public void setShareButton(final String shareJson) {
            D.ii("webFragment:setShareButton()");
            // The qualified call reaches the outer method, which this JS method shadows. The empty
            // callback discards the ret result.
            FindCoreRefreshWebViewFragment.this.setShareButton(shareJson, new APICallBack<JSONObject>() {
                @Override
                public void resp(JSONObject obj) {
                }
            });
        }

        @JavascriptInterface
        public void on(final String msg) {
            // Passes the page's text straight to D.t, the same call used for the native error
            // messages in this class.
            D.t(activity, msg);
        }

        @JavascriptInterface
        public void callWXPay(final String jsonParam) {

            // Unlike the bridge's callWxdPay, no reply callback is kept; malformed JSON only shows
            // a message.
            try {
                JSONObject jsonObject = new JSONObject(jsonParam);
                WeChatPayer weChatPayer = new WeChatPayer(activity, jsonObject);
                weChatPayer.pay();
            } catch (JSONException e) {
                D.t(activity, "json格式异常");
            }
        }

        /*
        * 切换位置
        * */
        @JavascriptInterface
        public void switchLoc(String param, String callBack) {
            // The callback name is stored before LocationActivity starts; onActivityResult reads
            // it for request code 101.
            locationCallback = callBack;
            Log.i("msg", "dddd  js  dddd");
            LocationActivity.startForResult(FindCoreRefreshWebViewFragment.this, 101);

        }

        @JavascriptInterface
        public void getLoc(String params, final String callback) {
            Log.i("msg", "dddd  js");
            // Each call builds its own LocationHelper, and both outcomes release it. The listener
            // is set before startLocation so a result cannot arrive unheard.
            final LocationHelper locationService = new LocationHelper(activity);
            locationService.setRequestLevel(3);
            locationService.setLocationListener(new LocationCallback() {
                @Override
                public void onLocationSuccess(TencentLocation location) {
                    Log.i("msg", "dddd  js  " + location.toString());
                    // For a city code "123456", provincecode is "120000", citycode is "123400" and
                    // regioncode is the full "123456". region carries the street, and coordinates
                    // are scaled by one million and rounded.
                    String javaInfo = "{provincecode:'" + toProvinceCode(location.getCityCode()) + "'," +
                            "province:'" + location.getProvince() + "'," +
                            "citycode:'" + toCityCode(location.getCityCode()) + "',city:'" + location.getCity() + "'," +
                            "regioncode:'" + location.getCityCode() + "',region:'" + location.getStreet() + "',lng:'" + formatNumber((location.getLongitude()) * Math.pow(10, 6))
                            + "',lat:'" + formatNumber((location.getLatitude()) * Math.pow(10, 6)) + "'}";
                    Log.i("msg", "js method:" + callback + " json:" + javaInfo);
                    webView.loadUrl("javascript:" + callback + "(" + javaInfo + ")");
                    locationService.release();
                }

                @Override
                public void onLocationFail() {
                    locationService.release();
                }
            });
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Starting the location request is posted to the UI thread, while the listener
                    // and request level are set on the calling thread.
                    locationService.configure().startLocation();
                }
            });

        }

        /**
         * 小红点
         *
         * @param jsonParam
         */
        @JavascriptInterface
        public void setMarker(String jsonParam) {

            if (jsonParam != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonParam);
                    // num is read as an Integer and tab as a String. Only the tab "discovery"
                    // updates a badge, and only while the host activity is a HomeV3ActivityBase.
                    final int countValue = (Integer) jsonObject.get("num");
                    String tabname = (String) jsonObject.get("tab");
                    if (tabname.equals("discovery")) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() instanceof HomeV3ActivityBase) {
                                    ((HomeV3ActivityBase) getActivity()).updateTabBadge(2, countValue);
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void Callback(final int id, final String jsonParam) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The refresh indicator is stopped before the JSON is examined, so it ends
                    // even when jsonParam is null or malformed.
                    pullToRefreshWebView.onRefreshComplete();
                }
            });

            if (jsonParam != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonParam);
                    int code = (Integer) jsonObject.get("code");
                    String err = (String) jsonObject.get("err");
                    if (code == 2) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Reports a parameter error and logs the data, but never calls the response callback.
     */
    class UserServerHandler implements WebViewJavascriptBridge.WVJBHandler {
        @Override
        public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
            D.t(activity, "参数异常");
            D.i(data);
        }
    }

    /**
     * Single-method callback through which shareContent and setShareButton return their JSON
     * results.
     */
    interface APICallBack<T> {
        public void resp(T object);
    }

    /**
     * js API 设置分享按钮
     *
     * @param jsonParam
     */
    public void setShareButton(String jsonParam, APICallBack<JSONObject> callBack) {
        // The result always has event "setShareButton", with ret 0 when the string parses as JSON
        // and 1 otherwise. callBack receives it exactly once on either path.
        final JSONObject result = new JSONObject();
        try {
            result.put("event", "setShareButton");
            JSONObject j = new JSONObject(jsonParam);
            // The JSON is parsed only to validate it, and the raw string is stored only after
            // parsing succeeds; shareCurrent later passes it to JsApi.share.
            shareParams = jsonParam;
            // The button text and visibility change is posted to handler rather than applied on
            // the calling thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    shareButton.setText("分享");
                    shareButton.setVisibility(View.VISIBLE);
                }
            });
            result.put("ret", 0);
        } catch (Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    D.t(activity, "参数非json格式");
                }
            });
            try {
                result.put("ret", 1);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            callBack.resp(result);
            return;
        }
        callBack.resp(result);
    }

    @Override
    public void onDestroy() {
        // onDestroyView has already nulled the injected views by now; webView is a separate field,
        // so it can still be stopped, emptied and destroyed here.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, asks the page to run PageActiveCallback.
        webView.loadUrl("javascript:PageActiveCallback();");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three injected fields through the generated reset, while webView keeps its
        // reference until onDestroy.
        ButterKnife.reset(this);
    }

}
