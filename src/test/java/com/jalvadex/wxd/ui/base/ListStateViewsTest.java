/*
 * Tests FreightTemplateActivity's list states and pull-to-refresh against a local ApiServer, with
 * the seed account signed in. state() reports which of four containers is visible. templates()
 * reaches the adapter behind the wrapper the list adds, and pullDown() replays a drag gesture. One
 * test pulls twice and checks that the header settles back each time. The other starts with the
 * server stopped to reach the failed state, then retries as a fresh account whose empty template
 * list shows the empty state and its add action.
 */
package com.jalvadex.wxd.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.freight.AddFreightTemplateActivity;
import com.jalvadex.wxd.ui.freight.FreightTemplateActivity;
import com.jalvadex.wxd.ui.freight.adapter.TemplateAdapter;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The list states and pull-to-refresh, on the freight template list that uses them. */
@RunWith(RobolectricTestRunner.class)
public class ListStateViewsTest {
    /**
     * Set by each test before any helper runs; every helper reads the screen through it.
     */
    FreightTemplateActivity screen;

    @Before
    public void startServer() throws Exception {
        // Clears leftover banners, animations and the click flag before the server starts and the
        // seed account signs in.
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    PullToRefreshListView list() {
        return (PullToRefreshListView) screen.findViewById(R.id.pull_refresh_ListView);
    }

    TemplateAdapter templates() {
        // Once headers or footers are added, the ListView wraps its adapter in a
        // HeaderViewListAdapter, so it is unwrapped to reach TemplateAdapter.
        return (TemplateAdapter) ((android.widget.HeaderViewListAdapter) list().getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    /** Which of the state views shows: header (loading), footer (nothing there), empty (failed) or the list. */
    String state() {
        StringBuilder shown = new StringBuilder();
        int[] ids = {R.id.header_container, R.id.footer_container, R.id.empty_container, R.id.pull_refresh_ListView};
        String[] names = {"loading", "none", "failed", "list"};
        for (int i = 0; i < ids.length; i++) {
            if (screen.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                // Visible names are joined with "+", so two states showing at once (for example
                // "loading+list") fail an equality check.
                shown.append(shown.length() > 0 ? "+" : "").append(names[i]);
            }
        }
        return shown.toString();
    }

    TextView header() {
        // Child 0 of the pull-to-refresh view is taken as its header layout, which holds the label
        // text.
        return (TextView) list().getChildAt(0).findViewById(R.id.pull_to_refresh_text);
    }

    /** A finger dragging the list down from its top and letting go. */
    void pullDown() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // lets the list lay out
        View view = list();
        // Every event shares one timestamp. The finger goes down at y=40, moves from 70 to 700 in
        // 22 steps of 30 px, and lifts at 700: a 660 px drag downward.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 40, 0));
        for (int y = 70; y <= 700; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    @Test
    public void pullingReloadsAndCompletionEndsTheRefresh() {
        screen = Robolectric.buildActivity(FreightTemplateActivity.class).setup().get();
        // Waits for the first load; the seed account has exactly one template.
        TestSupport.waitUntil(() -> templates().isLoaded());
        assertEquals("list", state());
        assertEquals(1, templates().getCount());

        for (int pull = 0; pull < 2; pull++) { // a second pull works once the first completed
            pullDown();
            // Right after release, the adapter already reports loading and the header shows the
            // refreshing label.
            assertTrue("pull " + pull, templates().isLoading());
            assertEquals(screen.getString(R.string.pull_to_refresh_refreshing_label), header().getText().toString());
            TestSupport.waitUntil(() -> !templates().isLoading());
            // 300 ms of looper time lets the header scroll back before the scroll position and
            // label are checked.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            assertEquals("list", state());
            assertEquals(0, list().getScrollY()); // the loading header slid away
            assertEquals(screen.getString(R.string.pull_to_refresh_pull_label), header().getText().toString());
        }
    }

    @Test
    public void failureOffersRetryAndAnEmptyListOffersItsAction() throws Exception {
        // Stopping the server before the screen is built makes its first load fail, which must
        // show the failed state.
        ApiServer.stop();
        screen = Robolectric.buildActivity(FreightTemplateActivity.class).setup().get();
        TestSupport.waitUntil(() -> !templates().isLoading());
        assertEquals("failed", state());

        ApiServer.start();
        // A newly registered account has no templates; signing it in replaces the stored session
        // cookies before the retry.
        TestSupport.register("13900001111", "654321");
        TestSupport.signIn("13900001111", "654321");
        // Clicked through TestSupport so ButterKnife's debounce flag is on and the retry actually
        // runs.
        TestSupport.click(screen.findViewById(R.id.retryButton));
        TestSupport.waitUntil(() -> templates().isLoaded());
        assertEquals("none", state());
        assertEquals("当前暂无运费模版", ((TextView) screen.findViewById(R.id.empty_message)).getText().toString());
        assertEquals("新增", ((TextView) screen.findViewById(R.id.top_button_right)).getText().toString());
        TextView add = (TextView) screen.findViewById(R.id.action_button);
        assertEquals("点击添加", add.getText().toString());
        // The add action starts its screen for a result, so the intent is read from the for-result
        // queue.
        add.performClick();
        assertEquals(AddFreightTemplateActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
