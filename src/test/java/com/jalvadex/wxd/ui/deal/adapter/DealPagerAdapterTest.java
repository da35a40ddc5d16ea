/*
 * Robolectric tests of DealMainActivity's ViewPager and its DealPagerAdapter. The open helper
 * builds the activity, idles the main looper for a second so the pages start loading, and returns
 * the adapter, whose titles, listViews and per-tab DealListAdapters are then read directly. page()
 * reaches the container that holds each list together with its loading, error and empty layouts,
 * and shown() checks one of them by id. The tests cover tab titles with counts, paging by ten, the
 * first-page cache used when offline, reloading after a -3 result, the empty tab's button, and the
 * notice shown to cash-on-delivery sellers.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.deal.ModifyDealStateListener;
import com.jalvadex.wxd.base.task.deal.ModifyDealStateTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.deal.DealMainActivity;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The deal tabs of DealMainActivity: state per tab, counts in the titles, cache, retry, empty page, reload on -3. */
@RunWith(RobolectricTestRunner.class)
public class DealPagerAdapterTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    static DealPagerAdapter open(Activity[] out) {
        return open(out, new Intent());
    }

    static DealPagerAdapter open(Activity[] out, Intent intent) {
        DealMainActivity a = Robolectric.buildActivity(DealMainActivity.class, intent).setup().get();
        out[0] = a;
        // Idling lets the page loads posted during setup start before the caller waits on them.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return (DealPagerAdapter) ((ViewPager) a.findViewById(R.id.deal_main_view_pager)).getAdapter();
    }

    static View page(DealPagerAdapter pager, int tab) {
        return (View) pager.listViews[tab].getParent();
    }

    static boolean shown(DealPagerAdapter pager, int tab, int id) {
        return page(pager, tab).findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabsListTheirStatesWithCounts() {
        Activity[] a = new Activity[1];
        // The tab extra selects the starting page, here index 2.
        DealPagerAdapter pager = open(a, new Intent().putExtra("tab", 2));
        assertEquals(2, ((ViewPager) a[0].findViewById(R.id.deal_main_view_pager)).getCurrentItem());
        // Counts are added to the titles after the lists load, so the test waits for a bracket in
        // the last title.
        TestSupport.waitUntil(() -> pager.titles[3].contains("("));
        TestSupport.waitUntil(() -> pager.adapters[0].isLoaded() && pager.adapters[1].isLoaded() && pager.adapters[2].isLoaded());
        assertEquals("全部", pager.getPageTitle(0));
        assertEquals("待付款(2)", pager.getPageTitle(1));
        assertEquals("待发货(2)", pager.getPageTitle(2));
        assertEquals("待收货(3)", pager.getPageTitle(3));
        assertEquals(8, pager.adapters[0].getCount());
        // Tab 0 mixes states, so its entry is never checked; tab 1 lists state 2, tab 2 state 1
        // and tab 3 state 5.
        int[] states = {0, 2, 1, 5};
        for (int tab = 1; tab < 4; tab++) {
            for (com.jalvadex.wxd.base.task.deal.model.Deal d : pager.adapters[tab].deals) {
                assertEquals(states[tab], d.getState());
            }
        }
        assertTrue(shown(pager, 1, R.id.listView));
        // the first page is kept per state and user
        List<?> cached = ObjectFileStore.loadObject("DealMainTab2_" + AppPrefs.getUin());
        // The cache key ends with the deal state, not the tab index: tab 1 shows state 2, so its
        // two unpaid deals are stored under "DealMainTab2_" plus the user's uin.
        assertEquals(2, cached.size());
    }

    @Test
    public void pagesOfTen() {
        // Eleven copies plus the two unpaid deals make 13, so the first page holds 10, and one
        // loadMore brings the remaining 3 and ends paging.
        ApiServer.copyDeal("D1501", 11);
        DealPagerAdapter pager = open(new Activity[1]);
        TestSupport.waitUntil(() -> "待付款(13)".equals(pager.titles[1]));
        com.jalvadex.wxd.ui.deal.adapter.list.DealListAdapter toPay = pager.adapters[1];
        assertEquals(10, toPay.getCount());
        assertTrue(toPay.hasMore());
        toPay.loadMore();
        TestSupport.waitUntil(() -> !toPay.isLoading());
        assertEquals(13, toPay.getCount());
        assertTrue(!toPay.hasMore());
        // only the first page is cached
        assertEquals(10, ((List<?>) ObjectFileStore.loadObject("DealMainTab2_" + AppPrefs.getUin())).size());
    }

    @Test
    public void offlineShowsCacheThenRetryLoads() throws Exception {
        Activity[] a = new Activity[1];
        // The first open fills the cache for tab 1 while the server is still up.
        DealPagerAdapter first = open(a);
        TestSupport.waitUntil(() -> first.adapters[1].isLoaded() && first.adapters[1].getCount() == 2);
        ApiServer.stop();
        DealPagerAdapter pager = open(a);
        // The refresh fails with the server down, so the error layout shows and the list is
        // hidden, even though the adapter already holds the cached deals.
        TestSupport.waitUntil(() -> shown(pager, 1, R.id.errorLayout));
        // the cached first page came in before the failed refresh
        assertEquals("D1501", pager.adapters[1].deals.get(0).getDealid());
        assertTrue(!shown(pager, 1, R.id.listView));
        startServer(); // a fresh seed knows no session: signs in again
        page(pager, 1).findViewById(R.id.retryButton).performClick();
        // The loading layout replaces the error layout as soon as retry is pressed, before any
        // reply arrives.
        assertTrue(shown(pager, 1, R.id.loadingLayout));
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        TestSupport.waitUntil(() -> !pager.adapters[1].isLoading());
        assertTrue(shown(pager, 1, R.id.listView));
        assertEquals(2, pager.adapters[1].getCount());
    }

    @Test
    public void resultMinus3ReloadsAndEmptyTabOffersHome() {
        Activity[] a = new Activity[1];
        DealPagerAdapter pager = open(a);
        TestSupport.waitUntil(() -> "待发货(2)".equals(pager.titles[2]) && pager.titles[3].contains("("));
        // D1503 is shipped from its row, D1504 meanwhile elsewhere
        View row = pager.adapters[2].getView(0, null, pager.listViews[2]);
        // The second action on this to-send row starts step 1, and its intent is kept so the test
        // can answer it later as if shipping had happened there.
        row.findViewById(R.id.actionLayout2).performClick();
        Intent step1 = shadowOf(a[0]).getNextStartedActivityForResult().intent;
        boolean[] done = new boolean[2];
        String[] ids = {"D1503", "D1504"};
        for (int i = 0; i < 2; i++) {
            final int n = i;
            // Both deals are shipped directly through ModifyDealStateTask with the self-delivery
            // company name, and the test waits for both successes before replying.
            new ModifyDealStateTask(a[0], 1, ids[i], "卖家自己送货", "0", "0").executeWithListener(new ModifyDealStateListener() {
                @Override
                public void onSuccess() {
                    done[n] = true;
                }
            });
        }
        TestSupport.waitUntil(() -> done[0] && done[1]);
        // The -3 result makes the screen reload, so the to-send count falls from 2 to 0 and the
        // to-receive count rises from 3 to 5.
        shadowOf(a[0]).receiveResult(step1, -3, null);
        TestSupport.waitUntil(() -> "待发货(0)".equals(pager.titles[2]) && "待收货(5)".equals(pager.titles[3]));
        assertTrue(shown(pager, 2, R.id.emptyLayout));
        TextView empty = (TextView) page(pager, 2).findViewById(R.id.emptyButton);
        empty.performClick();
        Intent next = shadowOf(a[0]).getNextStartedActivity();
        assertEquals(HomeV3ActivityBase.class.getName(), next.getComponent().getClassName());
        // The empty tab's button opens the home screen on its tab 1.
        assertEquals(1, next.getIntExtra("tab", -1));
    }

    @Test
    public void cashOnDeliverySellerGetsNotice() {
        UserInfo user = new UserInfo();
        user.setIsppseller("1");
        // The stored user is written with the cash-on-delivery flag before the screen opens,
        // because that is when the top right button's visibility is decided.
        user.saveToSDB("User" + AppPrefs.getUin());
        Activity[] a = new Activity[1];
        open(a);
        View notice = a[0].findViewById(R.id.top_button_right);
        assertEquals(View.VISIBLE, notice.getVisibility());
        notice.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TextView text = (TextView) a[0].findViewById(R.id.deal_main_lay).findViewById(R.id.text);
        // Pressing the button shows the notice text inside deal_main_lay.
        assertEquals("小二暂时接不了货到付款的活，您可以到电脑上操作！", text.getText().toString());
    }
}
