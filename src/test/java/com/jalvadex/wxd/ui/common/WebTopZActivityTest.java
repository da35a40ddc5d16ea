/*
 * Drives the web screen through Robolectric. Each test starts it from a bare caller activity with
 * one of its start variants, then builds the screen from the intent the caller sent for a result.
 * After that the tests call the shadowed WebView's client callbacks directly. The first test
 * covers the title, the close button, loading a link in place with a Referer header, and walking
 * back through history. The second covers the share button, its seven-cell sheet, and which
 * activity result makes the page reload.
 */
package com.jalvadex.wxd.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTopZActivityTest {
    /**
     * Shared app state is cleared before each test, so screens built here start from the same
     * state no matter which test ran earlier.
     */
    @org.junit.Before
    public void setUp() {
        TestSupport.resetShared();
    }

    static final String PAGE = "http://127.0.0.1:18765/help/index.html";
    static final String NEXT = "http://127.0.0.1:18765/help/next.html";

    /** Runs a start variant from a caller screen and opens the screen it asked for. */
    static WebTopZActivity open(java.util.function.Consumer<Activity> start) {
        // The caller is a plain Activity, so the intent it records comes from the start variant
        // alone.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
        // Every start variant must launch the screen for a result with its own request code. If it
        // used a plain start, sent would be null and reading requestCode would fail here.
        assertEquals(WebTopZActivity.REQUEST_CODE, sent.requestCode);
        WebTopZActivity web = Robolectric.buildActivity(WebTopZActivity.class, sent.intent).setup().get();
        // The web view can be attached after setup returns. Waiting here stops tests from getting
        // a screen whose webView() is still null.
        TestSupport.waitUntil(() -> webView(web) != null);
        return web;
    }

    static WebView webView(Activity web) {
        return (WebView) web.findViewById(R.id.web_view);
    }

    static String title(Activity web) {
        return ((TextView) web.findViewById(R.id.top_title)).getText().toString();
    }

    @Test
    public void opensPageWithTitleAndBackWalksHistory() {
        WebTopZActivity web = open(a -> WebTopZActivity.start(a, "帮助中心", PAGE, false, true));
        ShadowWebView page = shadowOf(webView(web));
        assertEquals(PAGE, page.getLastLoadedUrl());
        assertEquals("帮助中心", title(web));
        assertEquals(View.VISIBLE, web.findViewById(R.id.top_button_close).getVisibility());
        assertEquals(View.GONE, web.rightButton.getVisibility()); // nothing to share

        // a link in the page opens in place, with the page as referer; the page's title is shown
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView(web), NEXT));
        assertEquals(NEXT, page.getLastLoadedUrl());
        assertEquals(PAGE, page.getLastAdditionalHttpHeaders().get("Referer"));
        page.getWebChromeClient().onReceivedTitle(webView(web), "第二页");
        assertEquals("第二页", title(web));

        // The shadow WebView keeps no history of its own from loadUrl, so two entries are pushed
        // to give back something to walk. The first back press goes back once and keeps the screen
        // open. The second finds nothing further back and finishes it.
        page.pushEntryToHistory(PAGE);
        page.pushEntryToHistory(NEXT);
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void rightButtonSharesPreviewAndResultMinusThreeReloads() throws Exception {
        ItemPreviewParams preview = new ItemPreviewParams(PAGE, "青花瓷茶杯", "手工拉坯", PAGE + "/logo.png", "20001");
        // Passing a preview is what shows the right button labelled 分享. The first test used start
        // without one, and there it stayed GONE.
        WebTopZActivity web = open(a -> WebTopZActivity.startWithPreview(a, "商品", PAGE, false, false, preview));
        assertEquals(View.VISIBLE, web.rightButton.getVisibility());
        assertEquals("分享", web.rightButton.getText().toString());

        TestSupport.click(web.rightButton);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals(7, ((GridView) share.findViewById(R.id.share_grid_view)).getAdapter().getCount());

        // Request code 1 with RESULT_OK leaves the page alone. Of these two answers, only the
        // result code -3 reloads it, which takes the reload counter from 0 to 1.
        web.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(0, shadowOf(webView(web)).getReloadInvocations());
        web.onActivityResult(1, -3, null);
        assertEquals(1, shadowOf(webView(web)).getReloadInvocations());
    }
}
