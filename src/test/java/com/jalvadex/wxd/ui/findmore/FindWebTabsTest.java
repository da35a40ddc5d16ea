/*
 * Drives the home screen's discovery and market tabs against ApiServer, a local HTTP server the
 * tests start and stop. setUp signs in, loads user info and builds HomeV3ActivityBase. It then
 * looks up the two tab fragments by the tags the pager gives them and waits until both have a
 * WebView. Each test then plays the page's part: it calls a fragment's jsApi methods or pushes
 * messages through the JavaScript bridge with callHandler. It checks what comes back as the last
 * loaded javascript: URL, started intents, toasts or view state.
 */
package com.jalvadex.wxd.ui.findmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.TextView;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.note.model.ShopkeeperNote;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.share.ShareDialogTest;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;
import com.jalvadex.wxd.ui.common.webjs.WebViewJavascriptBridge;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;
import com.jalvadex.wxd.ui.location.LocationActivity;
import com.jalvadex.wxd.ui.location.model.RegionInfo;
import com.jalvadex.wxd.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The home screen's discovery (F) and market (M) tabs: H5 pages with the WXD API and the bridge. */
@RunWith(RobolectricTestRunner.class)
public class FindWebTabsTest {
    /**
     * Base URL of the page the tests pretend to be on; the share JSON, the download URL and the
     * link targets are built from it so the assertions can match them.
     */
    static final String PAGE = "http://127.0.0.1:18765/store/discovery/a.html";
    /**
     * Share payload with a title, a message, an image URL and one link per platform; choosing Link
     * is expected to copy the Link entry, PAGE + "?link", to the clipboard.
     */
    static final String SHARE_JSON = "{\"title\":\"春茶上新\",\"msg\":\"明前龙井\",\"imgUrl\":\"" + PAGE + "/t.png\","
            + "\"links\":{\"Wechat\":\"" + PAGE + "?wx\",\"Link\":\"" + PAGE + "?link\"}}";

    HomeV3ActivityBase home;
    FindCoreRefreshWebViewFragment find;
    MarketCoreRefreshWebViewFragment market;

    @Before
    public void setUp() throws Exception {
        // The server starts before signing in, and signing in happens before the home screen is
        // built, so the cookies checked later carry the signed-in uin and skey.
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.loadUserInfo();
        home = Robolectric.buildActivity(HomeV3ActivityBase.class).setup().get();
        // In the home pager, index 2 is the discovery tab and index 1 is the market tab.
        find = tab(2);
        market = tab(1);
        // The WebViews are not read straight after setup; the test waits until both fragments have
        // created theirs.
        TestSupport.waitUntil(() -> find.webView != null && market.webView != null);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The home pager's page at a tab index (FragmentPagerAdapter tags its pages so). */
    @SuppressWarnings("unchecked")
    <T> T tab(int index) {
        // For index 2 the tag reads android:switcher:<home_view_pager id>:2; the cast is
        // unchecked, so a wrong index shows up only as a ClassCastException where the result is
        // assigned.
        return (T) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_view_pager + ":" + index);
    }

    /**
     * Feeds a message to the page's bridge the way injected JavaScript would: data is the payload,
     * cb_1 the callback id the reply must carry, and name the handler to run; the wait lets work
     * posted by the handler finish before the caller asserts.
     */
    static void callHandler(ShadowWebView page, String name, String data) {
        ((WebViewJavascriptBridge) page.getJavascriptInterface("_WebViewJavascriptBridge"))._handleMessageFromJs(data, "cb_1", name);
        TestSupport.waitUntil(() -> true);
    }

    @Test
    public void discoveryTabCookiesLinksPullDownloadAndBadge() {
        ShadowWebView page = shadowOf(find.webView);
        String cookies = CookieManager.getInstance().getCookie("http://127.0.0.1/");
        assertTrue(cookies, cookies.contains("wg_uin=" + AppPrefs.getUin()) && cookies.contains("skey=" + AppPrefs.getWgSkey()));
        assertTrue(cookies, cookies.contains("wgtoken="));

        // On the discovery tab, ending a pull hands the page PullDownToRefresh(0) instead of
        // reloading it; the market tab reloads instead.
        find.pullToRefreshWebView.setRefreshing(false);
        assertEquals("javascript:PullDownToRefresh(0);", page.getLastLoadedUrl());
        // Finishing a page load must inject the bridge script, recognised here by its opening
        // guard on window.WebViewJavascriptBridge.
        page.getWebViewClient().onPageFinished(find.webView, PAGE);
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:(function(){if(window.WebViewJavascriptBridge)"));

        // app links go through UrlJumper, others open in a web screen
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(find.webView, "wxd://jump/find/index2"));
        assertEquals(RefreshWebTopZActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A link on the page's own host opens in WebTopZActivity, with the full URL in the extras.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(find.webView, PAGE + "?next"));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebTopZActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains(PAGE + "?next"));
        // A foreign host is handed out as an intent whose data is the URL itself.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(find.webView, "http://other.example/p"));
        assertEquals(Uri.parse("http://other.example/p"), shadowOf(home).getNextStartedActivity().getData());

        // The download goes to the system DownloadManager; getRequest(0) reads the first request
        // the shadow recorded.
        page.getDownloadListener().onDownloadStart(PAGE + "/price.xls", "ua", "", "application/vnd.ms-excel", 10);
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(Uri.parse(PAGE + "/price.xls"), shadowOf(shadowOf(downloads).getRequest(0)).getUri());

        // The page sets a count of 5 for the discovery tab; the home screen's home_tab_num_2 label
        // must become visible and show it.
        find.jsApi.setMarker("{\"num\":5,\"tab\":\"discovery\"}");
        TestSupport.waitUntil(() -> true);
        TextView badge = (TextView) home.findViewById(R.id.home_tab_num_2);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
    }

    @Test
    public void discoveryJsApiDraftsRefreshShareButtonAndPay() {
        ShadowWebView page = shadowOf(find.webView);
        ShopkeeperNote note = new ShopkeeperNote();
        note.setTitle("新茶到店");
        // The draft is stored under ShopkeeperNote_unpublished_ plus the uin, the same key the
        // editor uses when a publish fails; GetDraft must answer with the stored note as JSON
        // passed to the named callback, and DelDraft must remove it.
        ObjectFileStore.saveObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin(), note);
        find.jsApi.GetDraft("onDraft");
        TestSupport.waitUntil(() -> true);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("javascript:onDraft({") && page.getLastLoadedUrl().contains("新茶到店"));
        find.jsApi.DelDraft();
        assertNull(ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin()));

        find.jsApi.PageRefresh();
        // The main looper is idled before the reload count is read, since PageRefresh does not
        // reload synchronously.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, page.getReloadInvocations());

        // H5 turns the bar's button into 分享; a tap shares what it set
        find.jsApi.setShareButton(SHARE_JSON);
        TestSupport.waitUntil(() -> true);
        assertEquals(View.VISIBLE, find.tabIndexEditionTextView.getVisibility());
        assertEquals("分享", find.tabIndexEditionTextView.getText().toString());
        // The tap opens the share dialog; choosing Link copies the Link URL and reports
        // shareSuccess back through WXDcallback, with tag Link.
        find.tabIndexEditionTextView.performClick();
        TestSupport.waitUntil(() -> true);
        ShareDialogTest.tap(SharePlatform.Link);
        assertEquals(PAGE + "?link", ShareDialogTest.clipboard());
        TestSupport.waitUntil(() -> page.getLastLoadedUrl().startsWith("javascript:WXDcallback("));
        assertEquals("javascript:WXDcallback({\"event\":\"shareSuccess\",\"tag\":\"Link\"});", page.getLastLoadedUrl());

        // WeChat is made to look installed first; the pay screen is then looked for among
        // activities started on the application, not on the home activity.
        TestSupport.installWeChat();
        find.jsApi.callWXPay("{\"appid\":\"wx01\",\"noncestr\":\"n\",\"package1\":\"Sign=WXPay\",\"partnerid\":\"p\","
                + "\"prepayid\":\"wx0001\",\"sign\":\"s\",\"timestamp\":\"1\"}");
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Pay data that is not JSON only shows a toast.
        find.jsApi.callWXPay("not json");
        assertEquals("json格式异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void discoveryLocationAndShake() {
        ShadowWebView page = shadowOf(find.webView);
        // getLoc answers asynchronously by calling the named callback with a JS object literal of
        // codes, names and coordinates, so the test waits for that call.
        find.jsApi.getLoc("", "onLoc");
        TestSupport.waitUntil(() -> page.getLastLoadedUrl().startsWith("javascript:onLoc("));
        assertEquals("javascript:onLoc({provincecode:'440000',province:'广东省',citycode:'440300',city:'深圳市',"
                + "regioncode:'440304',region:'深南大道',lng:'114057868',lat:'22543099'})", page.getLastLoadedUrl());

        // The picked region's fields map as the expected string shows: city becomes provincecode,
        // spell becomes province, county becomes citycode and phoneCode becomes city; the region
        // fields come back empty and the coordinates as 0. The answer goes to changeCityReg, not
        // to the onCity name passed in.
        find.jsApi.switchLoc("", "onCity");
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        RegionInfo city = new RegionInfo();
        city.city = "44";
        city.spell = "广东省";
        city.county = "4403";
        city.phoneCode = "深圳市";
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", city));
        assertEquals("javascript:changeCityReg({provincecode:'44',province:'广东省',citycode:'4403',city:'深圳市',"
                + "regioncode:'',region:'',lng:'0',lat:'0'})", page.getLastLoadedUrl());

        SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is registered before shakePhone subscribes; ShakeDetectorTest.shake
        // then feeds the events, and one detected shake reports WXDShakeCallback(1).
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        find.jsApi.shakePhone("");
        ShakeDetectorTest.shake(shadowOf(sensors));
        assertEquals("javascript:WXDShakeCallback(1);", page.getLastLoadedUrl());
    }

    @Test
    public void discoveryBridgeHandlersAndFileChooser() {
        ShadowWebView page = shadowOf(find.webView);
        // A payload that is not JSON only toasts; a valid one answers callback id cb_1 with ret 0,
        // escaped inside the reply string, and shows the bar's button.
        callHandler(page, "setShareButton", "not json");
        assertEquals("参数非json格式", ShadowToast.getTextOfLatestToast());
        callHandler(page, "setShareButton", SHARE_JSON);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("\\\"ret\\\":0") && page.getLastLoadedUrl().contains("cb_1"));
        assertEquals(View.VISIBLE, find.tabIndexEditionTextView.getVisibility());
        callHandler(page, "share", SHARE_JSON);
        ShareDialogTest.tap(SharePlatform.Link);
        TestSupport.waitUntil(() -> page.getLastLoadedUrl().contains("shareSuccess"));
        // Through the bridge, the share result comes back as a reply keyed by responseId cb_1, not
        // through WXDcallback as on the jsApi path.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("javascript:WebViewJavascriptBridge._handleMessageFromJava({\"responseId\":\"cb_1\""));
        TestSupport.installWeChat();
        callHandler(page, "callWxdPay", "{\"appid\":\"wx01\",\"noncestr\":\"n\",\"package1\":\"Sign=WXPay\",\"partnerid\":\"p\","
                + "\"prepayid\":\"wx0002\",\"sign\":\"s\",\"timestamp\":\"1\"}");
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());

        ((WebViewJavascriptBridge) page.getJavascriptInterface("_WebViewJavascriptBridge"))._handleMessageFromJs("{}", null, null);
        TestSupport.waitUntil(() -> true);
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());

        // Starts as Uri.EMPTY, so a later null shows that the callback really ran.
        final Uri[] picked = {Uri.EMPTY};
        ValueCallback<Uri> upload = value -> picked[0] = value;
        page.getWebChromeClient().openFileChooser(upload, "image/*", "");
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // the gallery answers with a content uri; the page gets the picture's file
        Uri gallery = Uri.parse("content://gallery.test/images/7");
        // The fake cursor returns the same file path for any column, and the chrome client must
        // turn it into a file: URI for the page.
        shadowOf(home.getContentResolver()).setCursor(gallery, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return "/sdcard/DCIM/tea.jpg";
            }

            @Override
            public void close() {
            }
        });
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(gallery));
        assertEquals(Uri.parse("file:///sdcard/DCIM/tea.jpg"), picked[0]);
        // a cancelled pick still answers the page, with nothing
        page.getWebChromeClient().openFileChooser(upload, "image/*", "");
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(picked[0]);
    }

    @Test
    public void marketTabMyMarketShareButtonAndRefresh() {
        ShadowWebView page = shadowOf(market.webView);
        // The market tab loads its index page under config_m2_url.
        assertEquals(home.getString(R.string.config_m2_url) + "/market/index.shtml", page.getLastLoadedUrl());

        Button myMarket = (Button) market.getView().findViewById(R.id.top_button_right);
        assertEquals("我的集市", myMarket.getText().toString());
        TestSupport.click(myMarket);
        Intent web = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(WebTopZActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains(home.getString(R.string.config_my_market_url)));

        // Unlike discovery, ending a pull on the market tab reloads the WebView.
        market.pullToRefreshWebView.setRefreshing(false);
        assertEquals(1, page.getReloadInvocations());
        market.jsApi.reload();
        // The looper is advanced 10 ms before the reloads are counted, since jsApi.reload does not
        // reload synchronously.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2, page.getReloadInvocations());
        page.getWebViewClient().onPageFinished(market.webView, PAGE); // ends the refresh
        // After OpenPullUp, ending a pull sends PullUpToRefresh(0) to the page instead of
        // reloading.
        market.jsApi.OpenPullUp("", "");
        TestSupport.waitUntil(() -> true);
        market.pullToRefreshWebView.setRefreshing(false);
        assertEquals("javascript:PullUpToRefresh(0);", page.getLastLoadedUrl());

        callHandler(page, "setShareButton", SHARE_JSON);
        assertEquals(View.VISIBLE, market.tabIndexEditionTextView.getVisibility());
        TestSupport.click(market.tabIndexEditionTextView);
        ShareDialogTest.tap(SharePlatform.Link);
        assertEquals(PAGE + "?link", ShareDialogTest.clipboard());

        final Uri[] picked = {Uri.EMPTY};
        page.getWebChromeClient().openFileChooser(value -> picked[0] = value, "image/*", "");
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/DCIM/tea.jpg")));
        assertEquals(Uri.parse("file:///sdcard/DCIM/tea.jpg"), picked[0]);

        // A Callback reply with a nonzero code shows its err text as a toast.
        market.jsApi.Callback(0, "{\"code\":2,\"err\":\"活动已结束\"}");
        TestSupport.waitUntil(() -> true);
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());

        // App links from the market tab are also handled in-app: editnote opens
        // NoteEditorHomeActivity.
        assertTrue(shadowOf(market.webView).getWebViewClient().shouldOverrideUrlLoading(market.webView, "wxd://jump/note/editnote"));
        assertEquals(NoteEditorHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(market.webView).getWebViewClient().shouldOverrideUrlLoading(market.webView, "http://other.example/p"));
        assertEquals(Uri.parse("http://other.example/p"), shadowOf(home).getNextStartedActivity().getData());
    }
}
