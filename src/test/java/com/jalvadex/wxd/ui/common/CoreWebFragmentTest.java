/*
 * Checks CoreWebFragment inside WebTopZActivity, with the page loaded from the local API server,
 * which each test starts fresh. open builds the screen through WebTopZActivityTest.open. It then
 * finds the fragment in the container and the shadow of the fragment's WebView, which the tests
 * use to call the page's clients and read the last loaded URL. Page calls arrive either through
 * jsApi methods or through callHandler, which passes a message to the bridge interface the way
 * page script would. Answers go back as javascript: URLs loaded into the WebView.
 */
package com.jalvadex.wxd.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.note.model.ShopkeeperNote;
import com.jalvadex.wxd.ui.common.share.ShareDialogTest;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;
import com.jalvadex.wxd.ui.common.webjs.WebViewJavascriptBridge;
import com.jalvadex.wxd.ui.location.LocationActivity;
import com.jalvadex.wxd.ui.location.model.RegionInfo;
import com.jalvadex.wxd.ui.settings.AboutUsActivity;
import com.jalvadex.wxd.wxapi.WXEntryActivity;
import com.jalvadex.wxd.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CoreWebFragmentTest {
    static final String PAGE = WebTopZActivityTest.PAGE;
    /**
     * The share payload as the page sends it: title, message, image and one link per platform. The
     * Wechat and Link links differ only by a from parameter, so a test can tell which one was
     * used.
     */
    static final String SHARE_JSON = "{\"title\":\"小林的杂货铺\",\"msg\":\"手工好物\",\"imgUrl\":\"" + PAGE + "/logo.png\","
            + "\"links\":{\"Wechat\":\"" + PAGE + "?from=wx\",\"Link\":\"" + PAGE + "?from=link\"}}";

    WebTopZActivity web;
    CoreWebFragment fragment;
    ShadowWebView page;

    @Before
    public void startServer() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    void open() {
        web = WebTopZActivityTest.open(a -> WebTopZActivity.start(a, "页面", PAGE, false, true));
        fragment = (CoreWebFragment) web.getSupportFragmentManager().findFragmentById(com.jalvadex.wxd.R.id.container);
        page = shadowOf(fragment.webView);
    }

    /** What the page does: calls a handler through window.WebViewJavascriptBridge with callback id cb_1. */
    void callHandler(String name, String data) {
        ((WebViewJavascriptBridge) page.getJavascriptInterface("_WebViewJavascriptBridge"))._handleMessageFromJs(data, "cb_1", name);
        TestSupport.waitUntil(() -> true);
    }

    @Test
    public void loginCookiesAreSetForTheWebHost() {
        open();
        // Before signing in, no cookie is set for the page host.
        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1/"));
        web.finish();

        TestSupport.signIn();
        // Cookies are checked on a new screen opened after signing in, since the first screen had
        // none.
        open();
        String cookies = CookieManager.getInstance().getCookie("http://127.0.0.1/");
        // The cookies carry the uin and skey from AppPrefs, plus a login_type entry.
        assertTrue(cookies, cookies.contains("wg_uin=" + AppPrefs.getUin()));
        assertTrue(cookies, cookies.contains("wg_skey=" + AppPrefs.getWgSkey()));
        assertTrue(cookies, cookies.contains("login_type="));
    }

    @Test
    public void appLinksGoThroughUrlJumper() {
        open();
        // The app link is handled by the app: shouldOverrideUrlLoading returns true,
        // AboutUsActivity starts and the WebView stays on PAGE.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(fragment.webView, "wxd://jump/about"));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PAGE, page.getLastLoadedUrl());
        // an outside host opens in the browser, away from the page's bridge
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(fragment.webView, "http://other.example/p"));
        // The outside URL is started as an intent carrying the URL as its data, while the WebView
        // stays on PAGE.
        assertEquals(Uri.parse("http://other.example/p"), shadowOf(web).getNextStartedActivity().getData());
        assertEquals(PAGE, page.getLastLoadedUrl());
    }

    @Test
    public void loadErrorOffersReload() {
        open();
        View error = web.findViewById(com.jalvadex.wxd.R.id.error_layout);
        android.widget.Button reload = (android.widget.Button) web.findViewById(com.jalvadex.wxd.R.id.reload_button);
        // A load error reported for PAGE shows the error view with its reload button.
        page.getWebViewClient().onReceivedError(fragment.webView, -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        assertEquals(View.VISIBLE, error.getVisibility());
        reload.performClick();
        // Reload calls the WebView's reload exactly once. The button then shows a loading label
        // and stays disabled until the page makes progress.
        assertEquals(1, page.getReloadInvocations());
        assertEquals("正在加载...", reload.getText().toString());
        assertTrue(!reload.isEnabled());
        page.getWebChromeClient().onProgressChanged(fragment.webView, 60); // the page is coming
        // At progress 60 the error view is hidden again.
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void pageShareGoesToWeChatAndTheAnswerReachesThePage() {
        TestSupport.installWeChat();
        open();
        assertNotNull(page.getJavascriptInterface("WXD"));
        fragment.jsApi.share(SHARE_JSON); // window.WXD.share(...)
        TestSupport.waitUntil(() -> true);
        // The share dialog opens from the page's payload, and tapping its WeChat entry starts
        // WXEntryActivity from the application context.
        ShareDialogTest.tap(SharePlatform.Wechat);

        Intent wechat = shadowOf(web.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // Running WXEntryActivity with that intent completes the share. The fragment then calls
        // WXDcallback with a shareSuccess event tagged Wechat.
        Robolectric.buildActivity(WXEntryActivity.class, wechat).setup();
        TestSupport.waitUntil(() -> page.getLastLoadedUrl().startsWith("javascript:WXDcallback("));
        assertEquals("javascript:WXDcallback({\"event\":\"shareSuccess\",\"tag\":\"Wechat\"});", page.getLastLoadedUrl());
    }

    @Test
    public void bridgeSetShareButtonShowsButtonThatSharesThePagesContent() {
        open();
        // The right button stays hidden until the page asks for it.
        assertEquals(View.GONE, web.rightButton.getVisibility());
        callHandler("setShareButton", "not json");
        // Data that is not JSON gets ret 1 in the response and a toast. responseData is itself a
        // JSON string, hence the escaped quotes.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("\"responseData\":\"{\\\"event\\\":\\\"setShareButton\\\",\\\"ret\\\":1}\""));
        assertEquals("参数非json格式", ShadowToast.getTextOfLatestToast());

        callHandler("setShareButton", SHARE_JSON);
        // Valid data gets ret 0, the response echoes the callback id cb_1, and a share button
        // appears.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("\\\"ret\\\":0"));
        assertTrue(page.getLastLoadedUrl().contains("\"responseId\":\"cb_1\""));
        assertEquals(View.VISIBLE, web.rightButton.getVisibility());
        assertEquals("分享", web.rightButton.getText().toString());

        // The button shares the page's own payload: choosing Link copies the Link entry of
        // SHARE_JSON to the clipboard.
        TestSupport.click(web.rightButton);
        ShareDialogTest.tap(SharePlatform.Link);
        assertEquals(PAGE + "?from=link", ShareDialogTest.clipboard());
    }

    @Test
    public void bridgePayStartsWeChatPayment() {
        TestSupport.installWeChat();
        open();
        callHandler("callWxdPay", "{\"appid\":\"wx01\",\"noncestr\":\"n\",\"package1\":\"Sign=WXPay\",\"partnerid\":\"p\","
                + "\"prepayid\":\"wx0001\",\"sign\":\"s\",\"timestamp\":\"1\",\"cbokurl\":\"" + PAGE + "?ok\",\"cbotherurl\":\"" + PAGE + "?fail\"}");
        // With WeChat installed, the payment fields start WXPayEntryActivity from the application
        // context.
        Intent pay = shadowOf(web.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
    }

    @Test
    public void draftsAndLocationPickerAnswerThePage() {
        open();
        ShopkeeperNote note = new ShopkeeperNote();
        note.setTitle("新品上架");
        // Drafts are stored under ShopkeeperNote_unpublished_ plus the uin. GetDraft answers
        // onDraft with the note as a JSON object, and DelDraft removes the stored object.
        ObjectFileStore.saveObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin(), note);
        fragment.jsApi.GetDraft("onDraft");
        TestSupport.waitUntil(() -> true);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("javascript:onDraft({"));
        assertTrue(page.getLastLoadedUrl().contains("\"title\":\"新品上架\""));
        fragment.jsApi.DelDraft();
        assertNull(ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin()));

        fragment.jsApi.getLoc("", "onLoc"); // the phone's position
        TestSupport.waitUntil(() -> page.getLastLoadedUrl().startsWith("javascript:onLoc("));
        // The location answer is a JavaScript object literal with single-quoted values, not JSON.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("province:'广东省',citycode:'440304',city:'深圳市'"));

        fragment.jsApi.switchLoc("", "onCity"); // a city the user picks
        // switchLoc opens LocationActivity for a result. The picked RegionInfo's parentId,
        // regionId and regionName fill provincecode, citycode and city, and every other field in
        // the answer is empty.
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        RegionInfo city = new RegionInfo();
        city.parentId = "44";
        city.regionId = "4403";
        city.regionName = "深圳市";
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", city));
        assertEquals("javascript:onCity({provincecode:'44',province:'',citycode:'4403',city:'深圳市',regioncode:'',"
                + "region:'',lng:'',lat:''})", page.getLastLoadedUrl());
    }

    @Test
    public void imagePickedFromADocumentProviderReachesThePage() throws Exception {
        open();
        Uri[] uploaded = new Uri[1];
        ValueCallback<Uri> upload = uri -> uploaded[0] = uri;
        // The one-argument openFileChooser is looked up by reflection on the client's runtime
        // class and called with upload.
        page.getWebChromeClient().getClass().getMethod("openFileChooser", ValueCallback.class)
                .invoke(page.getWebChromeClient(), upload); // <input type="file"> on the page
        ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A12");
        // A content URI from a document provider reaches the page's callback unchanged.
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, uploaded[0]);
    }
}
