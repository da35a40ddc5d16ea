/*
 * Checks the v3 home built in setUp after sign-in: its four tabs, the counts and markers set on
 * the tab buttons, the share texts it stores, the logout result and the back key. A tab's fragment
 * loads its data once its tab is shown, so tests switch tabs before waiting for that data.
 */
package com.jalvadex.wxd.ui.homev3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeV3ActivityBaseTest {
    HomeV3ActivityBase home;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.loadUserInfo();
        home = Robolectric.buildActivity(HomeV3ActivityBase.class).setup().get();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void eachTabLoadsWhenShownAndBadgesItsButton() {
        // Fragment positions 0 and 3 are the index and me tabs. The me fragment has no message
        // item until its tab is shown.
        IndexMainV3Fragment index = (IndexMainV3Fragment) home.fragments.get(0);
        MeMainV3Fragment me = (MeMainV3Fragment) home.fragments.get(3);
        TestSupport.waitUntil(() -> "小林的杂货铺".equals(index.tab_index_edition_textView.getText().toString()));
        assertEquals(4, home.pagerAdapter.getCount());
        assertNull(me.messageItem);

        home.home_tab_me_button.performClick();
        assertEquals(3, home.home_view_pager.getCurrentItem());
        // two unread messages in the seed: the me tab's count; deals to send: the index tab's marker
        TestSupport.waitUntil(() -> home.home_tab_num_3.getVisibility() == View.VISIBLE);
        assertEquals("2", home.home_tab_num_3.getText().toString());
        assertTrue(me.messageItem != null);
        TestSupport.waitUntil(() -> home.home_tab_marker_0.getVisibility() == View.VISIBLE);

        // links open a tab by the extra "tab"
        home.onNewIntent(new Intent().putExtra("tab", 1));
        assertEquals(1, home.home_view_pager.getCurrentItem());
    }

    @Test
    public void storesShareTexts() {
        // unset, each falls back to a built-in text: waits for both answers
        TestSupport.waitUntil(() -> "手工好物，用心挑选".equals(AppPrefs.getShareShopDesc())
                && "小林的杂货铺上新啦，快来看看~".equals(AppPrefs.getShareItemDesc()));
    }

    @Test
    public void logoutResultGoesToLogin() {
        // Result code 2107 starts the login screen, finishes the home and clears the stored skey.
        home.onActivityResult(0, 2107, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(AppPrefs.getWgSkey());
    }

    @Test
    public void firstBackOnlyWarns() {
        // The first back release is consumed and only shows the press-again toast; the home stays
        // open.
        assertTrue(home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals("再次按下返回键退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
    }
}
