/*
 * Checks the same web page in two other hosts: as a fragment the home activity shows from its
 * menu, and as the older standalone web screen started with string-keyed extras. Before each test,
 * a local API server is started and the user is signed in with user info loaded; the server is
 * stopped afterwards. The fragment test also shows that asking the home activity for the same
 * fragment class again reuses the existing view. It reloads that view with the new URL and title
 * instead of building a second one.
 */
package com.jalvadex.wxd.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;
import com.jalvadex.wxd.ui.settings.AboutUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The web page as a home menu entry (WebTopZFragment) and the legacy web screen (WebTopZBakActivity). */
@RunWith(RobolectricTestRunner.class)
public class WebTopZFragmentTest {
    /**
     * The help URL is on the local API server's host, so page loads reach the server started in
     * setUp.
     */
    static final String HELP = ApiServer.HOST + "/help/manual/index.html";

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // These run before every test, so each screen here starts with a signed-in user whose info
        // is already loaded.
        TestSupport.signIn();
        TestSupport.loadUserInfo();
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next setUp can start it again on the same host.
        ApiServer.stop();
    }

    @Test
    public void homeMenuPageOpensAndTakesNewPages() {
        HomeV2ActivityBase home = Robolectric.buildActivity(HomeV2ActivityBase.class).setup().get();
        home.showFragment(WebTopZFragment.class, "新手帮助", HELP, false, false, null);
        WebTopZFragment page = home.getFragment(WebTopZFragment.class);
        // The fragment's view and its web view may appear after the home activity's setup returns,
        // so the test waits before reading them.
        TestSupport.waitUntil(() -> page.getView() != null && page.getView().findViewById(R.id.web_view) != null);
        View view = page.getView();
        assertEquals("新手帮助", ((TextView) view.findViewById(R.id.top_title)).getText().toString());
        // As a menu entry, the top bar shows the menu button. No preview was passed (last argument
        // null), so the right button stays hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.top_button_menu).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.top_button_right).getVisibility());
        ShadowWebView web = shadowOf((WebView) view.findViewById(R.id.web_view));
        assertEquals(HELP, web.getLastLoadedUrl());

        // The view and shadow fetched above are reused. The second showFragment must update the
        // existing fragment, or these assertions would still read the old page and title.
        home.showFragment(WebTopZFragment.class, "常见问题", HELP + "#faq", false, false, null);
        assertEquals(HELP + "#faq", web.getLastLoadedUrl());
        assertEquals("常见问题", ((TextView) view.findViewById(R.id.top_title)).getText().toString());
    }

    @Test
    public void legacyWebScreenOpens() {
        // The legacy screen reads its URL, title and share preview from Intent_Param_* extras. A
        // preview under NeedShare is what labels its right button 分享.
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebTopZBakActivity.class).putExtra("Intent_Param_URL", HELP)
                .putExtra("Intent_Param_Title", "帮助").putExtra("Intent_Param_NeedShare",
                        new ItemPreviewParams(HELP, "帮助", "说明", null, null));
        WebTopZBakActivity screen = Robolectric.buildActivity(WebTopZBakActivity.class, start).setup().get();
        assertEquals("帮助", ((TextView) screen.findViewById(R.id.top_title)).getText().toString());
        assertEquals("分享", screen.rightButton.getText().toString());
        ShadowWebView web = shadowOf(screen.webView);
        assertEquals(HELP, web.getLastLoadedUrl());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(screen.webView, "wxd://jump/about"));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        web.getWebViewClient().shouldOverrideUrlLoading(screen.webView, HELP + "#2");
        assertEquals(HELP + "#2", web.getLastLoadedUrl());
    }
}
