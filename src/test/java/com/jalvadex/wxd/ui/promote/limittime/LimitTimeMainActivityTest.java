/*
 * Drives the discount list screen against a local stub server. Each test clears shared state,
 * starts the server and signs in, seeds discounts through the app's own AddActiveTask, opens the
 * activity, and waits for the adapter's first page before inspecting the rows its getView builds.
 * Counts assume the server already holds one running discount: 20 seeded make a total of 21, one
 * seeded makes 2, and none makes 1. The server is stopped after every test.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.promote.AddActiveListener;
import com.jalvadex.wxd.base.task.promote.AddActiveTask;
import com.jalvadex.wxd.base.task.promote.model.ActInfo;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The discount list: status per row, pages of 20, delete after confirmation, edit, add, reload on -3. */
@RunWith(RobolectricTestRunner.class)
public class LimitTimeMainActivityTest {
    /**
     * Whole seconds since the epoch, fixed once when the class initialises and shared by all
     * tests. Start and end times are seconds offset from it, so NOW + 3600 is one hour ahead.
     */
    static final long NOW = System.currentTimeMillis() / 1000;

    @Before
    public void startServer() throws Exception {
        // The order matters: shared state is cleared first, then the server starts, so that signIn
        // has a server to reach.
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** Creates a discount without items through the app's own task. */
    static void addActive(String name, long start, long end) {
        // A one-element array lets the anonymous listener set a flag the enclosing method can
        // read; a plain local boolean could not be assigned from inside it.
        final boolean[] done = new boolean[1];
        // The task needs a live Activity, so a bare one is built and set up. The empty list gives
        // the discount no items.
        new AddActiveTask(Robolectric.buildActivity(Activity.class).setup().get(), name, start, end, new ArrayList<>(), 0)
                .executeWithListener(new AddActiveListener() {
                    @Override
                    public void onSuccess() {
                        done[0] = true;
                    }
                });
        // Blocks until onSuccess has set the flag, so the discount exists on the server before the
        // screen loads.
        TestSupport.waitUntil(() -> done[0]);
    }

    static LimitTimeMainActivity open() {
        LimitTimeMainActivity a = Robolectric.buildActivity(LimitTimeMainActivity.class).setup().get();
        // Both flags are checked so that rows are read only once a load has finished and none is
        // in flight.
        TestSupport.waitUntil(() -> a.adapter.isLoaded() && !a.adapter.isLoading());
        return a;
    }

    static View row(LimitTimeMainActivity a, int position) {
        // Builds a fresh row with no recycled view, parented to the inner ListView, so it reflects
        // the adapter's current data at that position.
        return a.adapter.getView(position, null, a.pull_refresh_ListView.getRefreshableView());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStatusAndLoadsPagesOfTwenty() {
        // One discount that ended an hour ago, plus 19 that start 1 to 19 hours ahead. With the
        // server's own discount that makes 21, one more than a page of 20.
        addActive("已过期", NOW - 7200, NOW - 3600);
        for (int i = 1; i <= 19; i++) {
            addActive("预告" + i, NOW + 3600 * i, NOW + 3600 * i + 600);
        }
        LimitTimeMainActivity a = open();
        assertEquals(20, a.adapter.getCount());
        assertEquals(21, a.adapter.getTotalCount());
        assertTrue(a.adapter.hasMore());
        View first = row(a, 0);
        // The upcoming discount with the latest start heads the list, and the ended one closes the
        // first page at position 19.
        assertEquals("预告19", text(first, R.id.actiondiscount_item_id_title));
        assertEquals("未开始", text(first, R.id.actiondiscount_item_id_status));
        assertEquals(View.VISIBLE, first.findViewById(R.id.actiondiscount_item_id_del).getVisibility());
        View ended = row(a, 19);
        assertEquals("已结束", text(ended, R.id.actiondiscount_item_id_status));
        // An ended row hides its whole options container, not only the delete button.
        assertEquals(View.GONE, ended.findViewById(R.id.actiondiscount_item_id_opt_container).getVisibility());

        // The second page holds only the server's running discount, so the count goes from 20 to
        // 21 and hasMore turns false.
        a.adapter.loadMore(); // what pulling up calls
        TestSupport.waitUntil(() -> a.adapter.getCount() == 21);
        View running = row(a, 20);
        assertEquals("周末茶具特惠", text(running, R.id.actiondiscount_item_id_title));
        assertEquals("进行中", text(running, R.id.actiondiscount_item_id_status));
        // A running discount offers no delete button but shows its shownow container.
        assertEquals(View.GONE, running.findViewById(R.id.actiondiscount_item_id_del).getVisibility());
        assertEquals(View.VISIBLE, running.findViewById(R.id.actiondiscount_item_id_shownow_container).getVisibility());
        assertFalse(a.adapter.hasMore());
    }

    @Test
    public void deletesAfterConfirmEditsAddsAndReloadsOnMinusThree() {
        // The seeded upcoming discount plus the server's running one give two rows. Row 0 is the
        // seeded one, as the edit intent's title shows.
        addActive("清仓", NOW + 3600, NOW + 7200);
        LimitTimeMainActivity a = open();
        assertEquals(2, a.adapter.getCount());
        View row = row(a, 0);

        row.findViewById(R.id.actiondiscount_item_id_edit).performClick();
        // Edit starts for result with request code 2 and passes the row's ActInfo as a
        // serializable extra named actInfo.
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2, edit.requestCode);
        assertEquals("清仓", ((ActInfo) edit.intent.getSerializableExtra("actInfo")).getActname());

        row.findViewById(R.id.actiondiscount_item_id_del).performClick();
        AppAlertDialog confirm = (AppAlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling leaves both rows. The second click confirms, and the delete completes
        // asynchronously, hence the wait for one row.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, a.adapter.getCount());
        row.findViewById(R.id.actiondiscount_item_id_del).performClick();
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> a.adapter.getCount() == 1);

        // The top-right button starts AddEditLimitTimeActivity for result with request code 1.
        a.findViewById(R.id.top_button_right).performClick();
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, add.requestCode);
        assertEquals(AddEditLimitTimeActivity.class.getName(), add.intent.getComponent().getClassName());

        // Saves a discount on the server, then delivers result code -3 for the add request, which
        // makes the list reload.
        addActive("新活动", NOW + 3600, NOW + 7200);
        shadowOf(a).receiveResult(add.intent, -3, null);
        TestSupport.waitUntil(() -> a.adapter.getCount() == 2);
        // After the reload the new discount is first and the count is back to 2.
        assertEquals("新活动", ((ActInfo) a.adapter.getItem(0)).getActname());
    }

    @Test
    public void failedLoadOffersRetry() throws Exception {
        // With the server down the first load fails, so the test waits only until no load is in
        // flight.
        ApiServer.stop();
        LimitTimeMainActivity a = Robolectric.buildActivity(LimitTimeMainActivity.class).setup().get();
        TestSupport.waitUntil(() -> !a.adapter.isLoading());
        // A failed load shows the empty container and hides the list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_container).getVisibility());
        assertEquals(View.GONE, a.pull_refresh_ListView.getVisibility());

        // The server is restarted and the sign-in repeated before retrying, so the retried request
        // reaches a running server.
        ApiServer.start();
        TestSupport.signIn();
        a.findViewById(R.id.retryButton).performClick();
        TestSupport.waitUntil(() -> a.adapter.isLoaded());
        // This test seeded nothing, so the single row is the server's own discount.
        assertEquals(1, a.adapter.getCount());
        assertEquals(View.GONE, a.findViewById(R.id.empty_container).getVisibility());
    }
}
