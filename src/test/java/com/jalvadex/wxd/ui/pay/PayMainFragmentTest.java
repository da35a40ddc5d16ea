/*
 * Opens the revenue screen inside PayMainActivity against the local ApiServer and waits until its
 * PayListAdapter exists and is not loading. Group 0 of the adapter is the summary. Each further
 * group is a ship day, whose header shows the date, weekday and day total and whose children are
 * that day's pays; the tests read the views the adapter builds. Other tests follow paging of 20
 * deals at a time, a refresh that drops back to the first page, and the empty page for a user with
 * no revenue, which links to home.
 */
package com.jalvadex.wxd.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.base.util.DateUtils;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.deal.model.Pay;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;
import com.jalvadex.wxd.ui.pay.adapter.PayListAdapter;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Revenue: summary, pays grouped by ship date, the tips link, the empty page, refresh and more. */
@RunWith(RobolectricTestRunner.class)
public class PayMainFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    static PayMainFragment open() {
        PayMainActivity a = Robolectric.buildActivity(PayMainActivity.class).setup().get();
        PayMainFragment f = (PayMainFragment) a.getSupportFragmentManager().findFragmentById(R.id.orders_main_content);
        // The adapter is checked for null before isLoading, as it may not be set when the wait
        // begins.
        TestSupport.waitUntil(() -> f.adapter != null && !f.adapter.isLoading());
        return f;
    }

    static String text(View group, int id) {
        return ((TextView) group.findViewById(id)).getText().toString();
    }

    /** The date header a pay belongs under: its ship day and weekday. */
    static String day(Pay pay) {
        // Shiptime is in seconds and Date takes milliseconds, so it is multiplied by 1000; for
        // example, 1 becomes 1000 ms.
        Date d = new Date(pay.getShiptime() * 1000L);
        return DateUtils.format2("yyyy.MM.dd", d) + " " + DateUtils.getWeekday(d);
    }

    @Test
    public void summaryGroupsAndRows() {
        TestSupport.signIn();
        PayMainFragment f = open();
        PayListAdapter adapter = f.adapter;
        // waiting pays (shipped 3 and 5 days ago), then the arrived one (11 days ago)
        assertEquals(4, adapter.getGroupCount());
        View summary = adapter.getGroupView(0, true, null, f.listView);
        // The summary total is the two amounts added: 64.00 + 215.00 = 279.00.
        assertEquals("64.00", text(summary, R.id.sell_credit_money));
        assertEquals("215.00", text(summary, R.id.sell_untrans_money));
        assertEquals("279.00", text(summary, R.id.sell_sum_money));
        // Groups 1 to 3 each hold one deal; the arrays give the expected deal and day total in
        // group order.
        String[] deals = {"D1505", "D1508", "D1506"};
        String[] sums = {"合计：￥47.00", "合计：￥168.00", "合计：￥64.00"};
        for (int g = 1; g < 4; g++) {
            View group = adapter.getGroupView(g, true, null, f.listView);
            Pay pay = (Pay) adapter.getChild(g, 0);
            assertEquals(deals[g - 1], pay.getDealid());
            assertEquals(day(pay), text(group, R.id.sell_detail_date));
            assertEquals(sums[g - 1], text(group, R.id.sell_day_num));
            assertEquals(1, adapter.getChildrenCount(g));
            // Every day group is expanded from the start.
            assertTrue(f.listView.isGroupExpanded(g));
        }
        View waiting = adapter.getChildView(1, 0, true, null, f.listView);
        assertEquals("孙强", text(waiting, R.id.order_item_name));
        assertEquals("47.00", text(waiting, R.id.order_item_price));
        assertEquals("待打款", text(waiting, R.id.order_item_deal_status));
        // Group 3, the arrived pay, shows the paid status, unlike the waiting rows.
        assertEquals("已打款", text(adapter.getChildView(3, 0, true, null, f.listView), R.id.order_item_deal_status));
        assertTrue(!adapter.hasMore());

        assertEquals(View.VISIBLE, f.pay_top_tv.getVisibility());
        assertEquals("确认收货后货款自动到账", f.pay_top_tv.getText().toString());
        // The tips text opens the help page on the server host.
        f.pay_top_tv.performClick();
        Intent help = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(ApiServer.HOST + "/wxd/help/pay", help.getStringExtra("Intent_Param_URL"));
    }

    @Test
    public void refreshAndLoadMoreFollowTheServer() {
        TestSupport.signIn();
        // copyDeal adds 24 copies of the arrived deal, giving 25 in its day group.
        ApiServer.copyDeal("D1506", 24);
        PayMainFragment f = open();
        PayListAdapter adapter = f.adapter;
        // 25 arrived pays: the first 20 of them, then the rest
        assertEquals(20, adapter.getDealCount());
        assertTrue(adapter.hasMore());
        // loadMore fetches the remaining 5; all of them land in group 3, and hasMore turns false.
        adapter.loadMore();
        TestSupport.waitUntil(() -> !adapter.isLoading());
        assertEquals(25, adapter.getDealCount());
        assertEquals(25, adapter.getChildrenCount(3));
        assertTrue(!adapter.hasMore());
        // After the refresh call, the list is back to its first page: 4 groups and 20 deals.
        f.pay_ExpandableListView.setRefreshing(false);
        TestSupport.waitUntil(() -> !adapter.isLoading());
        assertEquals(4, adapter.getGroupCount());
        assertEquals(20, adapter.getDealCount());
    }

    @Test
    public void noRevenueOffersTheMarket() {
        // A newly registered user has no pays, so the footer with the empty message shows and the
        // list is hidden.
        TestSupport.register("13900000009", "654321");
        TestSupport.signIn("13900000009", "654321");
        PayMainFragment f = open();
        View root = f.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.footer_container).getVisibility());
        assertEquals("还没有收入？", text(root, R.id.empty_message));
        assertEquals(View.GONE, f.pay_ExpandableListView.getVisibility());
        // The action button starts the home screen.
        root.findViewById(R.id.action_button).performClick();
        Intent home = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(HomeV3ActivityBase.class.getName(), home.getComponent().getClassName());
    }
}
