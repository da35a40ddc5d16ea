/*
 * Tests the item main screen, whose fragment holds a view pager with two list tabs at index 0 and
 * 1, a right title button and a radio button that swaps in a web page. The static helpers are
 * shared with the adapter tests: addItems creates items through AddItemTask and waits until every
 * callback has fired, open builds the activity and waits for both pages, and list, tab and mode
 * reach into the pager, the wrapped adapter and the pull mode. Counts rest on the server starting
 * with four items on tab 0 and one on tab 1.
 */
package com.jalvadex.wxd.ui.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.item.AddItemCallback;
import com.jalvadex.wxd.base.task.item.AddItemTask;
import com.jalvadex.wxd.base.task.item.model.Stock;
import com.jalvadex.wxd.ui.item.list.base.BaseItemAdapter;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ItemMainTest {
    /**
     * Each test starts from reset shared state, a running server and a signed-in user; stopServer
     * shuts the server down after it.
     */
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

    /** Adds n on-shelf items through the app's own AddItemTask. */
    public static void addItems(int n) {
        addItems(n, 2);
    }

    /** Adds n items through the app's own AddItemTask: state 2 publishes them, 1 puts them in the warehouse. */
    public static void addItems(int n, int state) {
        // A bare Activity is enough as the task context, and the same Stock object is passed to
        // every item.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Stock stock = new Stock();
        stock.price = 100L;
        stock.stocknum = 5L;
        // The counter is a one-element array so the anonymous callback can change it; the wait at
        // the end needs onItemAdded to fire once for each of the n tasks.
        int[] done = new int[1];
        for (int i = 0; i < n; i++) {
            // Titles run 新品0, 新品1 and so on, and the image URL is built from the server's host.
            new AddItemTask(a, ApiServer.HOST + "/img/x.jpg", "新品" + i, "", Collections.singletonList(stock), 0, "1", state,
                    false, false, "", "").executeWithListener(new AddItemCallback() {
                @Override
                public void onItemAdded(String itemid, String shopUrl, String shareUrl) {
                    done[0]++;
                }
            });
        }
        TestSupport.waitUntil(() -> done[0] == n);
    }

    public static ItemMainFragment open() {
        ItemMainActivity a = Robolectric.buildActivity(ItemMainActivity.class).setup().get();
        ItemMainFragment f = a.itemMainFragment;
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the tabs start after 30 ms
        // Both pages have to be attached before list and tab can index children 0 and 1 of the
        // pager.
        TestSupport.waitUntil(() -> f.item_main_view_pager != null && f.item_main_view_pager.getChildCount() == 2);
        return f;
    }

    public static PullToRefreshListView list(ItemMainFragment f, int tab) {
        // Each pager child inflates its own list under the id listView, so the tab index picks the
        // list.
        return (PullToRefreshListView) f.item_main_view_pager.getChildAt(tab).findViewById(R.id.listView);
    }

    public static BaseItemAdapter tab(ItemMainFragment f, int tab) {
        // The pull list wraps its adapter in a HeaderViewListAdapter, so the app's BaseItemAdapter
        // is taken out of that wrapper.
        return (BaseItemAdapter) ((HeaderViewListAdapter) list(f, tab).getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    static PullToRefreshBase.Mode mode(PullToRefreshListView list) throws Exception {
        // Reads the private mode field of PullToRefreshBase by reflection, so this helper depends
        // on that field's name and type.
        java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField("mode");
        f.setAccessible(true);
        return (PullToRefreshBase.Mode) f.get(list);
    }

    @Test
    public void tabsPageByTwentyAndPullToRefresh() throws Exception {
        addItems(17); // 21 on shelf: two pages
        ItemMainFragment f = open();
        BaseItemAdapter on = tab(f, 0), off = tab(f, 1);
        TestSupport.waitUntil(() -> on.isLoaded() && off.isLoaded());
        // With 21 items and pages of 20, the first page shows 20 and one is left for page two.
        assertEquals(20, on.getCount());
        assertEquals("竹编收纳篮", off.items.get(0).getTitle());
        assertEquals(1, off.getCount());
        // Tab 0 still has more to load, so it allows pulls both ways; tab 1 has its single item
        // and allows only pull from start.
        assertEquals(PullToRefreshBase.Mode.BOTH, mode(list(f, 0)));
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, mode(list(f, 1)));

        on.loadMore(); // what pulling up calls
        TestSupport.waitUntil(() -> on.getCount() == 21);
        // The second page brought the count to 21 with nothing left, so pulling up is switched
        // off.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, mode(list(f, 0)));
        on.loadFirstPage(); // a tab tap: the cached first page, then more from page 1 again
        // Idling the main looper lets the cached first page show: 20 rows again, with hasMore back
        // to true.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(20, on.getCount());
        assertTrue(on.hasMore());
        on.loadMore();
        TestSupport.waitUntil(() -> on.getCount() == 21);

        long second = System.currentTimeMillis() / 1000; // the list is newest first, by the second
        // Waiting into the next whole second gives the new item a later time than every other
        // item, so it sorts into row 0.
        TestSupport.waitUntil(() -> System.currentTimeMillis() / 1000 > second);
        addItems(1);
        // Pull-down reloads from the first page, cutting the 21 rows back to 20 with 新品0 on top
        // and both pull directions allowed again.
        list(f, 0).setRefreshing(true); // pull down
        TestSupport.waitUntil(() -> on.getCount() == 20 && !on.isLoading());
        assertEquals("新品0", on.items.get(0).getTitle());
        assertEquals(PullToRefreshBase.Mode.BOTH, mode(list(f, 0)));
    }

    @Test
    public void firstPageIsCachedAndErrorOffersRetry() {
        // The first open fills the first-page cache while the server is up; once it stops, the
        // second open's requests fail.
        ItemMainFragment f = open();
        TestSupport.waitUntil(() -> tab(f, 0).isLoaded());
        ApiServer.stop();

        ItemMainFragment again = open();
        TestSupport.waitUntil(() -> !tab(again, 0).isLoading() && !tab(again, 1).isLoading());
        assertEquals(4, tab(again, 0).getCount()); // from the cache
        View page = again.item_main_view_pager.getChildAt(0);
        // The error layout shows on the page even though the cached rows are listed.
        assertEquals(View.VISIBLE, page.findViewById(R.id.errorLayout).getVisibility());

        TestSupport.click(page.findViewById(R.id.btnTryAgain)); // still offline: the cache again, once
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        TestSupport.waitUntil(() -> !tab(again, 0).isLoading());
        // The retry also falls back to the cache and lists the same 4 rows.
        assertEquals(4, tab(again, 0).getCount());
    }

    @Test
    public void titleSwitchesToAgentPageAndRightButtonAddsItem() {
        ItemMainFragment f = open();
        // The right title button starts AddOrEditItemActivityV3, checked through the next started
        // intent.
        f.getActivity().findViewById(R.id.top_button_right).performClick();
        assertEquals(AddOrEditItemActivityV3.class.getName(),
                shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
        TestSupport.waitUntil(() -> tab(f, 0).isLoaded());
        addItems(1);
        ((ItemMainActivity) f.getActivity()).onActivityResult(2, -3, null); // an item was added: the tabs reload
        // Request code 2 with result code -3 makes the tabs reload, and 4 starting items plus the
        // one added give 5 rows.
        TestSupport.waitUntil(() -> tab(f, 0).getCount() == 5);

        ((RadioButton) f.getActivity().findViewById(R.id.agent_goods)).performClick();
        // Choosing the agent goods radio button hides the item layout and shows the web container,
        // whose WebView has loaded the agent page under the server's host.
        assertEquals(View.GONE, f.item_main_lay.getVisibility());
        assertEquals(View.VISIBLE, f.item_main_webview.getVisibility());
        WebView web = (WebView) f.webFragment.getView().findViewById(R.id.web_view);
        assertEquals(ApiServer.HOST + "/shop/static/cps/my_agent.html", shadowOf(web).getLastLoadedUrl());
    }
}
