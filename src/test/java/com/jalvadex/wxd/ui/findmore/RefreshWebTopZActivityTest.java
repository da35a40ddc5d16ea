/*
 * Tests the refreshable web screen that hosts FindCoreRefreshWebViewFragment. It is opened either
 * through the find/index2 jump link or through start() with item preview data, and the open helper
 * polls until the fragment's WebView exists. Checks cover the title and bar buttons, the page URL,
 * the login cookies, the menu reload, and back walking WebView history before the screen finishes.
 * The share button is checked to share the preview item first, then whatever the page later sets
 * through its JS API.
 */
package com.jalvadex.wxd.ui.findmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.common.ItemPreviewParams;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.common.share.ShareDialogTest;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RefreshWebTopZActivityTest {
    /**
     * Item page on the local stub server. It serves as the preview link, the expected share link
     * and the base of the logo URL.
     */
    static final String ITEM = "http://127.0.0.1:18765/h5/item/20001";

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    static RefreshWebTopZActivity open(Intent intent) {
        RefreshWebTopZActivity screen = Robolectric.buildActivity(RefreshWebTopZActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> fragment(screen).webView != null);
        return screen;
    }

    static FindCoreRefreshWebViewFragment fragment(RefreshWebTopZActivity screen) {
        // The page fragment is looked up by the container id, so the cast holds only while the
        // activity places that fragment type there.
        return (FindCoreRefreshWebViewFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.top_title)).getText().toString();
    }

    @Test
    public void discoveryLinkOpensOnePageAndBackWalksHistory() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(UrlJumper.open(caller, "wxd://jump/find/index2"));
        RefreshWebTopZActivity screen = open(shadowOf(caller).getNextStartedActivity());
        FindCoreRefreshWebViewFragment page = fragment(screen);
        ShadowWebView web = shadowOf(page.webView);

        assertEquals("店长笔记", title(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.top_button_close).getVisibility());
        assertEquals(View.GONE, screen.rightButton.getVisibility());
        assertEquals(View.GONE, page.titleBar.getVisibility()); // the screen's bar stands in for the page's
        // The jump link resolves to the configured store URL plus the discovery path, typeId and
        // PTAG query.
        assertEquals(caller.getString(R.string.config_store_url) + "/discovery/discovery.html?typeId=201&PTAG=1149.1.9", page.url);
        // Cookies for the local host must carry the signed-in uin and wg_skey, so the page loads
        // as the signed-in user.
        String cookies = CookieManager.getInstance().getCookie("http://127.0.0.1/");
        assertTrue(cookies, cookies.contains("uin=" + AppPrefs.getUin()) && cookies.contains("wg_skey=" + AppPrefs.getWgSkey()));

        // with nothing to share, the menu action reloads the page
        screen.onMenuClick();
        assertEquals(1, web.getReloadInvocations());

        // Two history entries give the WebView a page to go back to. The first back press goes
        // back inside the page instead of closing, and the second finishes the screen.
        web.pushEntryToHistory("http://127.0.0.1:18765/store/discovery/discovery.html");
        web.pushEntryToHistory("http://127.0.0.1:18765/store/discovery/note.html");
        screen.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void previewPageSharesItsItemThenWhatThePageSet() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ItemPreviewParams preview = new ItemPreviewParams(ITEM, "青花瓷茶杯", "手工拉坯", ITEM + "/logo.png", "20001");
        // Passing preview data makes the right bar button a visible share button for that item.
        RefreshWebTopZActivity.start(caller, "商品", ITEM, true, false, false, preview, null);
        RefreshWebTopZActivity screen = open(shadowOf(caller).getNextStartedActivity());
        assertEquals(View.VISIBLE, screen.rightButton.getVisibility());
        assertEquals("分享", screen.rightButton.getText().toString());

        TestSupport.click(screen.rightButton);
        // Sharing as a link copies the link to the clipboard. Before the page sets anything, that
        // link is the item URL.
        ShareDialogTest.tap(SharePlatform.Link);
        assertEquals(ITEM, ShareDialogTest.clipboard());

        // Once the page sets its own share data through the JS bridge, the same button shares the
        // page's link instead.
        fragment(screen).jsApi.setShareButton(FindWebTabsTest.SHARE_JSON);
        TestSupport.waitUntil(() -> true);
        TestSupport.click(screen.rightButton);
        ShareDialogTest.tap(SharePlatform.Link);
        assertEquals(FindWebTabsTest.PAGE + "?link", ShareDialogTest.clipboard());
    }
}
