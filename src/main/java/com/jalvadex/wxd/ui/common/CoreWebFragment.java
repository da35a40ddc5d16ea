/*
 * Hosts a WebView page inside a fragment and wires it to the app: settings, login cookies,
 * progress and error views, title and share button state, file and location pickers, and payment.
 * Setup runs once from onViewCreated through initWebView, which installs the chrome and page
 * clients, the JsApi object exposed to pages as WXD, and a message bridge with share,
 * setShareButton and callWxdPay handlers, then loads the stored url if one was set. Several page
 * calls arrive on a WebView thread and are posted to the UI thread before touching views. Pending
 * results are kept in fields: fileUploadCallback for the image chooser, locationCallback for the
 * region picker, and the static pendingPayCallback, which notifyPayResult answers and then clears.
 * Link clicks go to UrlJumper first and otherwise load in place or open a new screen.
 */
package com.jalvadex.wxd.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvadex.base.io.log.Logger;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.device.DeviceId;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.base.ui.base.BaseFragment;
import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.base.ui.dialog.CancelCallback;
import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.base.util.ChannelUtils;
import com.jalvadex.base.util.DownloadHelper;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.pref.SessionConstants;
import com.jalvadex.wxd.base.task.note.model.ShopkeeperNote;
import com.jalvadex.wxd.ui.base.view.NumberProgressBar;
import com.jalvadex.wxd.ui.common.itemaction.ItemActionPanel;
import com.jalvadex.wxd.ui.common.itemaction.ItemState;
import com.jalvadex.wxd.ui.common.itemaction.ItemStatus;
import com.jalvadex.wxd.ui.common.itemaction.ItemStatusListener;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.common.share.ShareCallback;
import com.jalvadex.wxd.ui.common.share.ShareDialog;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;
import com.jalvadex.wxd.ui.common.share.model.ShareBuilder;
import com.jalvadex.wxd.ui.common.webjs.WebViewJavascriptBridge;
import com.jalvadex.wxd.ui.common.webjs.WebViewJavascriptBridge.WVJBHandler;
import com.jalvadex.wxd.ui.common.webjs.WebViewJavascriptBridge.WVJBResponseCallback;
import com.jalvadex.wxd.ui.findmore.ShakeDetector;
import com.jalvadex.wxd.ui.findmore.ShakeListener;
import com.jalvadex.wxd.ui.location.LocationActivity;
import com.jalvadex.wxd.ui.location.LocationCallback;
import com.jalvadex.wxd.ui.location.LocationHelper;
import com.jalvadex.wxd.ui.location.model.RegionInfo;
import com.jalvadex.wxd.ui.pay2.WeChatPayer;

import com.tencent.map.geolocation.TencentLocation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oicq.wlogin_sdk.tools.MD5;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreWebFragment extends BaseFragment{

    @InjectView(R.id.progress_bar)
    NumberProgressBar progressBar;

    @InjectView(R.id.web_view)
    WebView webView;
    /**
     * Shared by every instance: CloseNoteDetail sets it, and the next onResume of any instance
     * clears it and reloads that page once.
     */
    public static boolean needReload = false;
    protected LinearLayout errorLayout;
    protected Button reloadButton;
    JsApi jsApi;
    /**
     * Holds the page's upload callback between openFileChooser and onActivityResult request 1; it
     * is cleared after one result.
     */
    ValueCallback<Uri> fileUploadCallback;
    String url;
    protected TextView titleView;
    String title;
    /**
     * When non-null and its url equals the url reported with a page title, the action panel shows
     * this entry's state; otherwise the panel is hidden.
     */
    ItemState pinnedEntry;
    ItemActionPanel helper;
    /**
     * Read only when loadInPlace is false, as the option passed to the new screen opened for a
     * clicked link.
     */
    boolean openInNewWindow = false;
    /**
     * While set, each received page title replaces the stored title, is cached per url and is
     * shown in titleView.
     */
    boolean updateTitle = true;
    ItemPreviewParams shareInfo;
    protected Button shareButton;
    /**
     * Page titles keyed by the url that was current when they arrived, so onPageStarted can show a
     * known title before the page reports it again.
     */
    HashMap<String,String> titlesByUrl = new HashMap<>();
    /**
     * When true, links not handled by UrlJumper load in this WebView with a Referer header;
     * otherwise each opens a new WebTopZActivity.
     */
    boolean loadInPlace = false;
    String referer;
    Set<String> urlSet = new HashSet<>();
    // 网页通过 switchLoc 传入的位置回调函数名
    String locationCallback = "";

    /**
     * @param updateTitle     使用网页的title更新显示
     * @param shareInfo       url和shareInfo.url匹配时显示分享按钮
     */
    public CoreWebFragment(String title, boolean openInNewWindow, boolean updateTitle, ItemPreviewParams shareInfo,
                           Button shareButton,TextView titleView, boolean loadInPlace,ItemState pinnedEntry)
    {
        // Only stores the options for initWebView and the page clients to read; nothing loads
        // until loadUrl or loadUrlWithReferer sets a url.
        this.loadInPlace = loadInPlace;
        this.title = title;
        this.openInNewWindow = openInNewWindow;
        this.updateTitle = updateTitle;
        this.shareInfo = shareInfo;
        this.shareButton = shareButton;
        this.titleView = titleView;
        this.pinnedEntry = pinnedEntry;
    }
    /**
     * Set by a page load error and cleared by the reload button; while set, progress updates never
     * hide the error layout.
     */
    boolean loadError = false;


    /**
     * Leaves every option at its field default: titles update, links open in new screens, and
     * there is no share info or pinned entry.
     */
    public CoreWebFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null root, so the container's layout params are not applied to the
        // returned view.
        return inflater.inflate(R.layout.fm_core_web, null);
    }
    /**
     * 通知网页第三方支付调用结果
     * */
    public static void notifyPayResult(CallWXDPayResult enume)
    {
        // Maps the result to an event object such as {"event":"cancel"}; a null result leaves json
        // null, which is still passed to the waiting callback.
        String json = null;
        try {
            if (enume == CallWXDPayResult.SUCCESS)
            {
                json = new JSONObject().put("event","success").toString();
            }
            else if(enume == CallWXDPayResult.FAIL)
            {
                json = new JSONObject().put("event","fail").toString();
            }
            if (enume == CallWXDPayResult.CANCEL)
            {
                json = new JSONObject().put("event","cancel").toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A payment the page did not start through callWxdPay has no page waiting for it.
        if (pendingPayCallback != null) pendingPayCallback.callback(json);
        // Cleared so a later result does not answer the same page call a second time.
        pendingPayCallback = null;
    }

    /**
     * Called once from onViewCreated; it needs the bound webView and activity, and it sets
     * webReady, after which loadUrlWithReferer loads directly.
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);

        String ua = webView.getSettings().getUserAgentString();
        // Prepends fixed app markers to the stock user agent, e.g. 'Mozilla/5.0 ...' becomes
        // 'androidshopapp\ShopWXD\Mozilla/5.0 ...'.
        String newUA = "androidshopapp\\" + "ShopWXD\\" + ua;
        webView.getSettings().setUserAgentString(newUA);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        // App cache is capped at 16 × 1024 × 1024 = 16,777,216 bytes and stored in the app-private
        // cache dir set below.
        settings.setAppCacheMaxSize(16 * 1024 * 1024);
        final String cacheDirPath = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setDatabaseEnabled(true);
        final String dbPath = activity.getApplicationContext().getDir("databases", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dbPath);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCachePath(cacheDirPath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Alerts are shown as an app dialog and confirmed at once, so the page's script
                // continues without waiting for the user to close it.
                new SimpleDialogBuilder(activity).setMessage((CharSequence) message).create().show();
                result.confirm();

                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // OK confirms, while the cancel button or a dismissal of the dialog cancels;
                // returning true tells the WebView the app handles the prompt.
                AppAlertDialog dialog = new SimpleDialogBuilder(activity).setMessage((CharSequence) message)
                        .showWithCallbacks(new OkCallback() {
                    @Override
                    public void ok() {
                        result.confirm();
                    }
                }, new CancelCallback() {
                    @Override
                    public void cancel() {
                        result.cancel();
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                dialog.show();

                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the error layout only when a new load is past half way (51 to 99) and no
                // error has been recorded since the reload button cleared loadError.
                if (errorLayout.getVisibility() == View.VISIBLE && !loadError && newProgress > 50 && newProgress < 100) {
                    errorLayout.setVisibility(View.GONE);
                }
                // The bar tracks progress below 83 and is hidden from 83 up, e.g. 40 shows 40 and
                // 90 hides the bar; it reappears on the next value below 83.
                if (newProgress < 83) {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);

                } else {
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (updateTitle) {
                    // Clears the stored title and caches the page title under currentUrl, the last
                    // url this code passed to loadUrl, which need not equal view.getUrl().
                    CoreWebFragment.this.title = "";
                    titlesByUrl.put(currentUrl, title);
                    if(titleView != null) titleView.setText(title);
                }
                // helper is created in onViewCreated before initWebView runs, so it exists by the
                // time any title arrives.
                if (pinnedEntry != null && pinnedEntry.url.equals(view.getUrl()))
                {
                    helper.updateState(pinnedEntry);
                }
                else
                {
                    helper.hide();
                }
                super.onReceivedTitle(view, title);
            }

            // Not overrides: older WebView versions call these openFileChooser overloads by name;
            // all three forward here, ignore the accept type and capture hint, and ask for images
            // only.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                fileUploadCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                // Request code 1 routes the pick to onActivityResult, which hands the chosen uri,
                // or null on cancel, to fileUploadCallback.
                startActivityForResult(Intent.createChooser(i, "Image Chooser"), 1);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

        });
        WebViewClient wc = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Injects the bridge's JavaScript after each page load so the page can reach the
                // handlers registered in initWebView.
                jsBridge.loadWebViewJavascriptBridgeJs(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows a cached title right away when this url was titled before.
                if(titlesByUrl.containsKey(url) && titleView != null){
                    titleView.setText(titlesByUrl.get(url));
                }
                // Drops share JSON set by the previous page, so shareCurrent falls back to
                // shareInfo or a reload until the new page calls setShareButton.
                shareJson = null;
                if (shareButton != null) {
                    // Shows the button when the url matches shareInfo.url and hides it only when
                    // there is no shareInfo; with shareInfo but another url the button keeps its
                    // current visibility.
                    if (url != null && shareInfo != null && url.equals(shareInfo.url)) {
                        shareButton.setVisibility(View.VISIBLE);
                    } else if(shareInfo==null){
                        shareButton.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,String description, String failingUrl)
            {
                // Marks the failure so onProgressChanged keeps the error layout up until the
                // reload button resets loadError.
                loadError = true;
                errorLayout.setVisibility(View.VISIBLE);
                reloadButton.setText("重新加载");
                reloadButton.setEnabled(true);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error)
            {
                // Every SSL error cancels the request, so such a page does not load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // 统一以UrlJumper处理，外站链接用浏览器打开，其余在当前页或新页面打开
                Map<String,String> extraHeaders = new HashMap<String, String>();
                // The Referer is the page being left, read from the WebView before the new load
                // starts.
                extraHeaders.put("Referer",webView.getUrl());
                // The openOutside attempt runs only when open returns false; either returning true
                // ends the handling here.
                boolean isJumped = UrlJumper.open(getActivity(),url) || UrlJumper.openOutside(getActivity(), url);
                if(!isJumped)
                {
                    if (loadInPlace)
                    {
                        Logger.info(url);
                        // Updated so a title arriving for this load is cached under this url.
                        currentUrl = url;
                        webView.loadUrl(url, extraHeaders);
                    }
                    else
                    {
                        WebTopZActivity.start(getActivity(), "", url, openInNewWindow, true);
                    }
                }
                // True in every branch, so the WebView never follows a link by itself; each load
                // goes through the branches above.
                return true;
            }

        };
        webView.setWebViewClient(wc);
        // Pages reach JsApi as window.WXD; its methods run on a WebView thread, not the UI thread.
        jsApi = new JsApi(this);
        webView.addJavascriptInterface(jsApi, "WXD");// 供js调用

        //写入token
        String uin = AppPrefs.getUin();
        // Cookies are written only for a logged-in user, and before the load at the end of this
        // method, so that first request already carries them.
        if (uin != SessionConstants.NOT_LOGGED_IN) {
            String cha = ChannelUtils.getChannel(activity);
            String wgskey = "skey=" + AppPrefs.getWgSkey();
            String wguin = "uin=" + uin;
            String platform = "platform=1";
            String deviceId = "device_id=" + DeviceId.getDeviceId(activity);
            // The local named channel holds the wg_uin pair and key holds the wg_skey pair; the
            // channel pair is chaNew.
            String channel = "wg_uin=" + uin;
            String key = "wg_skey=" + AppPrefs.getWgSkey();
            String chaNew = "channel=" + cha;
            String appver = "appver=" + DeviceInfo.getAppVersionName(activity);
            // wgtoken is the MD5 of the device id joined with a fixed string, taken over the
            // default-charset bytes.
            String wgtoken = "wgtoken=" + MD5.getMD5String((DeviceId.getDeviceId(activity) + "http://wd.shop.example/wxd/user/getuserinfo").getBytes());
            String loginType = "login_type=" + AppPrefs.getLoginTypeName();
            String openId = "open_id="+AppPrefs.getWgUin();

            // Each entry is a name=value pair; setCookies adds domain and path to every one, e.g.
            // 'platform=1' becomes 'platform=1;Domain=<domain>;Path = /'.
            String[] cookies = {
                    wgskey,
                    wguin,
                    platform,
                    deviceId,
                    channel,
                    key,
                    chaNew,
                    appver,
                    wgtoken, loginType,
                    openId
            };
            setCookies(cookies);
        }
        // From here on loadUrlWithReferer loads directly instead of only storing the url.
        webReady = true;
        //下载数据
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Any download is handed to DownloadHelper with only its url; user agent, mime
                // type and size are not passed on.
                DownloadHelper.startDownload(activity, url);
            }
        });
        //创建webJsBridge
        jsBridge=new WebViewJavascriptBridge(activity, webView, new UserServerHandler(this));
        jsBridge.registerHandler("share", new WVJBHandler() {
            @Override
            public void handle(String data, final WVJBResponseCallback callback) {
                // Each bridge handler answers the page through its callback with the object built
                // by the matching fragment method.
                shareFromJs(data, new APICallBack<JSONObject>() {
                    @Override
                    public void resp(JSONObject bean)
                    {
                        callback.callback(bean.toString());
                    }
                });
            }
        });
        jsBridge.registerHandler("setShareButton",new WVJBHandler() {
            @Override
            public void handle(String data, final WVJBResponseCallback callback) {
                setShareButton(data, new APICallBack<JSONObject>() {
                    @Override
                    public void resp(JSONObject bean) {
                        callback.callback(bean.toString());
                    }
                });
            }
        });
        jsBridge.registerHandler("callWxdPay",new WVJBHandler() {
            @Override
            public void handle(String data, final WVJBResponseCallback callback) {

                try
                {
                    // The payment result arrives later through notifyPayResult, which answers the
                    // callback stored below.
                    new WeChatPayer(activity, new JSONObject(data))
                            .pay();
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    // Bad JSON is answered at once: the callback is stored and then completed with
                    // {"event":"fail"}.
                    pendingPayCallback = callback;
                    notifyPayResult(CallWXDPayResult.FAIL);
                    return;
                }
                // A second callWxdPay before a result arrives replaces this callback, and only the
                // newest one is answered.
                pendingPayCallback = callback;// 结果的时候被调用
            }

        });

        // Loads a url stored by a loadUrlWithReferer call made before the view was ready; the
        // Referer may be null.
        if (url != null) {
            Map<String,String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer",referer);
            Logger.info(url);
            currentUrl = url;
            webView.loadUrl(url,extraHeaders);
        }
    }

    public void reload() {
        webView.reload();
    }
    public boolean canGoBack() {
        return webView.canGoBack();
    }
    public void goBack() {
        webView.stopLoading();
        webView.goBack();
    }
    public CharSequence getTitle() {
        return webView.getTitle();
    }
    public void shareCurrent() {
        // Prefers the page's own share JSON from setShareButton, then the caller's shareInfo; with
        // neither, the share action reloads the page.
        if (shareJson != null && jsApi != null) {
            jsApi.share(shareJson);
        } else if (shareInfo != null) {
            //分享该页面
            ShareHelper.shareLink(activity, shareInfo.title, shareInfo.description,
                    shareInfo.imageUrl, shareInfo.url, shareInfo.extra);
        } else {
            reload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Request 1 comes from openFileChooser; a cancel or missing intent still calls back with
        // null so the page is not left waiting.
        if (requestCode == 1) { //选择图片返回
            if (fileUploadCallback == null)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (result != null) {
                //防止获取的是content而不是file
                if (result.getScheme().equals("content")) {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(result, proj, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                String path = column_index >= 0 ? cursor.getString(column_index) : null;
                                if (path != null) {
                                    result = Uri.fromFile(new java.io.File(path));
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                }
            }

            // Cleared after one value, since each chooser opening is answered once.
            fileUploadCallback.onReceiveValue(result);
            fileUploadCallback = null;
        }else if(resultCode == Activity.RESULT_OK && requestCode == 101){//选择位置
            RegionInfo info = (RegionInfo) intent.getSerializableExtra("data");

            // Builds a JavaScript object literal, not strict JSON, with only provincecode,
            // citycode and city filled, e.g. parent 1, region 2, name 'X' gives
            // {provincecode:'1',province:'',citycode:'2',city:'X',...}.
            String json = "{provincecode:'" + info.parentId + "',province:'',citycode:'" + info.regionId + "',city:'" + info.regionName + "',regioncode:'" + "" + "',region:'" + "" + "',lng:'" + "" + "',lat:'" + "" + "'}";
            Log.i("msg","json:"+json+"    method:"+locationCallback);
            // Calls the named page function with the literal by loading a javascript: url.
            webView.loadUrl("javascript:" + locationCallback + "("+json+")");
        }
        super.onActivityResult(requestCode, resultCode,intent);
    }
    /**
     * Raw JSON last given to setShareButton; cleared at every page start.
     */
    String shareJson;
    /**
     * Last url this code passed to webView.loadUrl; the key under which received titles are
     * cached.
     */
    String currentUrl;
    /**
     * 按网页传入的JSON参数弹出分享面板
     */
    public void shareFromJs(String jsonString, final APICallBack<JSONObject> callback) {
        String title;
        String msg;
        String imgUrl;
        JSONObject links;
        Map<SharePlatform, String> titles;
        String itemId = null;
        String data;
        Logger.info(jsonString);
        try {
            // title, msg, imgUrl and links are required, so a missing one throws JSONException and
            // shows a toast; each per-platform text is optional and defaults to an empty string.
            JSONObject json = new JSONObject(jsonString);
            title = json.getString("title");
            msg = json.getString("msg");
            imgUrl = json.getString("imgUrl");
            links = json.getJSONObject("links");
            titles = new HashMap<SharePlatform, String>();
            // The links object maps platform names to per-platform texts, passed on as
            // platformTitles.
            titles.put(SharePlatform.Wechat, links.optString("Wechat"));
            titles.put(SharePlatform.WechatMoments, links.optString("WechatMoments"));
            titles.put(SharePlatform.QQ, links.optString("QQ"));
            titles.put(SharePlatform.QZone, links.optString("QZone"));
            titles.put(SharePlatform.SinaWeibo, links.optString("SinaWeibo"));
            titles.put(SharePlatform.ShortMessage, links.optString("ShortMessage"));
            titles.put(SharePlatform.Link, links.optString("Link"));

            // An empty or absent itemid leaves itemId null, so link receives null.
            data = json.optString("itemid");
            if (!StringUtils.isEmpty(data)) {
                itemId = data;
            }

            ShareDialog.show(activity,
                    new ShareBuilder(title, msg, null)
                            .imageUrl(imgUrl)
                            .link(itemId)
                            .platformTitles(titles)
                            .getParams(), new ShareCallback() {
                        @Override
                        public void ok(final SharePlatform platform) {
                            // Success is posted through handler and reported as
                            // {"event":"shareSuccess","tag":"<platform name>"}.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject event = new JSONObject();
                                        event.put("event", "shareSuccess");
                                        event.put("tag", platform.name());
                                        callback.resp(event);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        @Override
                        public void err(SharePlatform platform, String errorMsg) {

                        }
                    });
        } catch (JSONException e) {
            // Any other failure, including one from ShareDialog, shows a generic toast; the
            // callback is not called in either catch.
            Logger.toast(activity, "json转换失败");
        } catch (Exception e) {
            Logger.toast(activity, "分享失败");
        }
    }

    boolean webReady=false;

    /**
     * Same as loadUrlWithReferer with a null Referer value.
     */
    public void loadUrl(String url, String title, boolean updateTitle, ItemPreviewParams shareInfo){
        loadUrlWithReferer(url, title, updateTitle, shareInfo, null);
    }

    public void loadUrlWithReferer(String url, String title, boolean updateTitle, ItemPreviewParams shareInfo, String referer) {
        // Every argument is stored first so initWebView can load them if the view is not ready
        // yet; once ready, the url loads right away with the given Referer.
        this.url = url;
        this.title = title;
        this.shareInfo = shareInfo;
        this.updateTitle = updateTitle;
        this.referer = referer;
        if(webReady){
            Map<String,String> map = new HashMap<String, String>();
            map.put("Referer",referer);
            currentUrl = url;
            webView.loadUrl(url,map);
        }else{
            pendingLoad=true;
        }

    }
    boolean pendingLoad=false;

    /**
     * Results a payment flow reports to notifyPayResult.
     */
    public enum CallWXDPayResult{
        SUCCESS,FAIL,CANCEL
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The error views are looked up here, before initWebView, whose callbacks use errorLayout
        // and reloadButton.
        reloadButton = (Button) view.findViewById(R.id.reload_button);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing loadError lets onProgressChanged hide the error layout once the retry
                // passes half way; the button stays disabled until the next error enables it.
                loadError = false;
                reload();
                reloadButton.setText("正在加载...");
                reloadButton.setEnabled(false);
            }
        });
        errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);
        // Any item status change from the action panel reloads the page.
        helper = new ItemActionPanel(activity, new ItemStatusListener() {
            @Override
            public void updateType(ItemStatus itemStatus) {
                reload();
            }
        });
        // Runs last, after errorLayout, reloadButton and helper exist, since the WebView callbacks
        // use them.
        initWebView();
    }

    /**
     * Accepts any JSON object text, stores it as shareJson and shows the share button on the UI
     * thread; the callback always gets {"event":"setShareButton","ret":0}, or ret 1 with a toast
     * when parsing fails.
     */
    public void setShareButton(String json, APICallBack<JSONObject> callback) {
        JSONObject out = new JSONObject();
        try
        {
            out.put("event","setShareButton");
            // Parsed only to check it is a JSON object; the raw string is what gets stored.
            JSONObject in = new JSONObject(json);
            shareJson = json;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (shareButton != null) {
                        shareButton.setText("分享");
                        shareButton.setVisibility(View.VISIBLE);
                    }
                }
            });
            out.put("ret",0);

        }
        catch (final Exception e)
        {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.toast(activity,"参数非json格式");
                }
            });
            try
            {
                out.put("ret",1);
            } catch (JSONException e1)
            {
                e1.printStackTrace();
            }
        }
        callback.resp(out);
    }


    @Override
    public void onDestroyView()
    {
        // The WebView is destroyed and webReady cleared, so loadUrlWithReferer only stores the url
        // until the view is created again.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        webReady = false;
        super.onDestroyView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Consumes the shared flag, so only the first instance resumed after it was set reloads.
        if(needReload)
        {
            needReload = false;
            reload();
        }
    }

    /**
     * Static so the static notifyPayResult can reach the waiting page call; holds at most one
     * waiting call.
     */
    static WVJBResponseCallback pendingPayCallback;
    /**
     * Pages call these methods through window.WXD with string arguments; where a result is due, it
     * is sent back by loading a javascript: url.
     */
    public static class JsApi {

        CoreWebFragment fragment;

        public JsApi(CoreWebFragment fragment)
        {
            this.fragment = fragment;
        }

        @JavascriptInterface
        public void share(final String jsonstring) {
            Logger.debugInfo("webFragment:share()");
            // Page calls arrive on the WebView's JavaScript thread; the share panel needs the UI thread.
            fragment.activity.runOnUiThread(new Runnable() { @Override public void run() {
            fragment.shareFromJs(jsonstring, new APICallBack<JSONObject>() {
                @Override
                public void resp(final JSONObject bean) {
                    // Results reach the page as a call to its global WXDcallback with the event
                    // object.
                    fragment.webView.loadUrl("javascript:WXDcallback(" + bean.toString() + ");");
                }
            });
            }});
        }

        @JavascriptInterface
        public void on(String data) {
            Logger.toast(fragment.activity, data);
        }

        @JavascriptInterface
        public void shakePhone(String args) {
            Logger.debugInfo("webFragment:shakePhone()");
            // Each call creates a new detector; on a shake it shows a toast and calls the page's
            // WXDShakeCallback(1).
            new ShakeDetector(fragment.activity).setShakeListener(new ShakeListener() {
                @Override
                public void onShake() {
                    Toast.makeText(fragment.activity, "摇一摇", Toast.LENGTH_SHORT).show();
                    fragment.webView.loadUrl("javascript:WXDShakeCallback(1);");
                }
            });
        }

        @JavascriptInterface
        public void callWXPay(String jsonString) {
            try
            {
                // Unlike the bridge's callWxdPay, no callback is stored here, so notifyPayResult
                // has nothing from this call to answer.
                new WeChatPayer(fragment.activity, new JSONObject(jsonString))
                        .pay();
            }
            catch (JSONException e)
            {
                Logger.toast(fragment.activity,"json格式异常");
            }
        }

        @JavascriptInterface
        public void setShareButton(String args) {
            Logger.debugInfo("webFragment:setShareButton()");
            // The response object is discarded; this path only stores the JSON and shows the
            // button.
            fragment.setShareButton(args, new APICallBack<JSONObject>() {
                @Override
                public void resp(JSONObject bean) {

                }
            });
        }

        @JavascriptInterface
        public void getLoc(String args,final String method)
        {
            Log.i("msg","dddd  js");
            final LocationHelper locationHelper = new LocationHelper(fragment.activity);
            locationHelper.setRequestLevel(3);
            // The helper is released after one success or failure; a failure sends nothing to the
            // page.
            locationHelper.setLocationListener(new LocationCallback() {
                @Override
                public void onLocationFail() {
                    locationHelper.release();
                }

                @Override
                public void onLocationSuccess(TencentLocation location)
                {
                    Log.i("msg","dddd  js  "+location.toString());
                    // Builds an object literal with province, city code, city, street number as
                    // regioncode, street as region, and the coordinates; provincecode is left
                    // empty.
                    String json = "{provincecode:'',province:'" + location.getProvince() + "',citycode:'" + location.getCityCode() + "',city:'" + location.getCity() + "',regioncode:'" + location.getStreetNo() + "',region:'" + location.getStreet() + "',lng:'" + location.getLongitude() + "',lat:'" + location.getLatitude() + "'}";
                    Log.i("msg","js method:"+method+" json:"+json);
                    fragment.webView.loadUrl("javascript:" + method + "("+json+")");
                    locationHelper.release();
                }
            });
            // Location starts on the UI thread, since this method runs on a WebView thread.
            fragment.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    locationHelper.configure()
                            .startLocation();
                }
            });

        }
        @JavascriptInterface
        public void switchLoc(String args,final String method){
            // Stored for onActivityResult, which calls this page function with the chosen region.
            fragment.locationCallback = method;
            Log.i("msg", "dddd  js  dddd");
            // 101: 选择位置的请求码，结果在 onActivityResult 中处理
            LocationActivity.start(fragment,101);

        }
        @JavascriptInterface
        public void GetDraft(final String callback) {
            // Drafts are stored per logged-in user under a key built from the uin; with no draft
            // the page's callback is never called.
            final ShopkeeperNote note = (ShopkeeperNote) ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin());
            if (note != null) {
                fragment.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every % in the draft JSON becomes %25 so that decoding of the
                        // javascript: url turns it back into % rather than another character.
                        fragment.webView.loadUrl("javascript:" + callback + "(" + new Gson().toJson(note).replace("%", "%25") + ");");
                    }
                });
            }
        }

        @JavascriptInterface
        public void DelDraft() {
            // Deletes the current user's draft only if one loads; nothing is reported to the page.
            ShopkeeperNote note = (ShopkeeperNote) ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin());
            if (note != null) {
                ObjectFileStore.deleteObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin());
            }
        }
        @JavascriptInterface
        public void CloseNoteDetail() {
            Logger.debugInfo("webFragment:CloseNoteDetail()");
            fragment.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Steps back in the WebView history if possible, else closes the activity;
                    // either way the next resumed instance reloads.
                    if (fragment.canGoBack()) {
                        fragment.goBack();
                        needReload = true;
                    } else {
                        fragment.activity.finish();
                        needReload = true;
                    }
                }
            });
        }
    }

    /**
     * Each entry must be a name=value pair; the domain comes from the config_web_cookie_domain
     * string, and the cookies are synced once after all are set.
     */
    public void setCookies(String[] cookies) {
        CookieSyncManager syncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        int size = cookies.length;
        String domain = webView.getContext().getString(R.string.config_web_cookie_domain);
        for (int i = 0; i < size; i++) {
            cookieManager.setCookie(domain, cookies[i] + ";Domain=" + domain + ";Path = /");
        }
        syncManager.sync();
    }

    /**
     * Callback the share and setShareButton methods use to return their result object.
     */
    interface APICallBack<T> {
        void resp(T bean);
    }

    /**
     * Created in initWebView before the first load, since onPageFinished uses it.
     */
    WebViewJavascriptBridge jsBridge;

    /**
     * Handler given to the bridge constructor; it only toasts a parameter error and logs the data,
     * and never answers jsCallback.
     */
    static class UserServerHandler implements WVJBHandler {
        CoreWebFragment fragment;

        UserServerHandler(CoreWebFragment fm){
            this.fragment=fm;
        }

        @Override
        public void handle(String data, WVJBResponseCallback jsCallback) {
            Logger.toast(fragment.activity, "参数异常");
            Logger.info(data);
        }
    }
}
