/*
 * Robolectric tests of the row views that DealListAdapter builds for the first tab of
 * DealMainActivity, which lists every deal. Setup opens the deal screen through
 * DealPagerAdapterTest.open, takes adapter 0 and waits until all eight deals are loaded. row()
 * builds a fresh view for a deal id, and clicked() presses a view in that row and returns the
 * intent it started for a result. The tests read item lines, totals, the pay countdown and action
 * labels, and check which activity and request code each action starts for unpaid, to-send and
 * shipped deals.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.deal.DealCloseActivity;
import com.jalvadex.wxd.ui.deal.DealDeliveryStep1Activity;
import com.jalvadex.wxd.ui.deal.DealInfoActivity;
import com.jalvadex.wxd.ui.deal.DealModifyPriceActivity;
import com.jalvadex.wxd.ui.deal.DealOutOfStockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** One deal row: items and "N more", totals, pay countdown and the actions each state offers. */
@RunWith(RobolectricTestRunner.class)
public class DealListAdapterTest {
    Activity activity;
    DealListAdapter all;

    @Before
    public void open() throws Exception {
        TestSupport.resetShared();
        DealListAdapter.currentState = 0; // shared by all tabs: a tab an earlier test selected stops the countdown
        ApiServer.start();
        TestSupport.signIn();
        Activity[] a = new Activity[1];
        DealPagerAdapter pager = DealPagerAdapterTest.open(a);
        activity = a[0];
        all = (DealListAdapter) pager.adapters[0];
        // Both conditions are needed because row() searches all eight deals by id and throws if
        // one is missing.
        TestSupport.waitUntil(() -> all.isLoaded() && all.getCount() == 8);
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    View row(String dealid) {
        for (int i = 0; i < all.deals.size(); i++) {
            if (all.deals.get(i).getDealid().equals(dealid)) {
                // A null convertView makes the adapter build a new row on each call, so views
                // checked in one assertion are never reused for another deal.
                return all.getView(i, null, (ViewGroup) activity.findViewById(android.R.id.content));
            }
        }
        // An unknown id fails the test with that id as the message.
        throw new AssertionError(dealid);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    Intent clicked(View row, int id, int requestCode) {
        row.findViewById(id).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    @Test
    public void unpaidRowShowsItemsTotalsCountdownAndActions() {
        View row = row("D1502");
        assertEquals("待付款", text(row, R.id.statusView));
        LinearLayout items = (LinearLayout) row.findViewById(R.id.itemsLayout);
        assertEquals(2, items.getChildCount());
        // Only two item lines show at first, and the rest is folded behind a "show the other 1"
        // line; clicking it adds the third line and hides the fold.
        assertEquals("显示其余1件", text(row, R.id.itemViewText));
        row.findViewById(R.id.itemLayout).performClick();
        assertEquals(3, items.getChildCount());
        assertEquals("已关闭", text(items.getChildAt(2), R.id.countView));
        assertEquals(View.GONE, row.findViewById(R.id.itemLayout).getVisibility());
        assertEquals("2", text(row, R.id.totalNumText));
        assertEquals("6.00", text(row, R.id.shipPriceText));
        // For this row, the postage is 6.00 and the amount still to pay is 64.00.
        assertEquals("64.00", text(row, R.id.priceText));
        assertEquals("待付", text(row, R.id.sumText));
        // The countdown text is filled by posted work, so the looper is idled before reading it;
        // the pattern fixes the days and the tens digit of the hours.
        ShadowLooper.idleMainLooper();
        assertTrue(text(row, R.id.extraView), text(row, R.id.extraView).matches("2天1\\d小时.*"));
        assertEquals("关闭订单", text(row, R.id.actionText2));
        assertEquals("改价", text(row, R.id.actionText3));
        // the buyer used a coupon: the reason instead of the price screen
        row.findViewById(R.id.actionLayout2).performClick();
        assertEquals("买家已使用优惠券", TestSupport.toastText());
        // No activity was started: the coupon check stops the price screen from opening.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The first action on an unpaid row opens DealCloseActivity with request code 100.
        Intent close = clicked(row, R.id.actionLayout, 100);
        assertEquals(DealCloseActivity.class.getName(), close.getComponent().getClassName());
        assertEquals("D1502", close.getStringExtra("dealid"));

        // On D1501, which has no coupon, the same second action opens the price screen with
        // request code 101.
        Intent price = clicked(row("D1501"), R.id.actionLayout2, 101);
        assertEquals(DealModifyPriceActivity.class.getName(), price.getComponent().getClassName());
        assertEquals("D1501", price.getStringExtra("dealid"));
        Intent info = clicked(row("D1501"), R.id.dealinfoLayout, 200);
        assertEquals(DealInfoActivity.class.getName(), info.getComponent().getClassName());
        // Rows ask the detail screen for a send button, though DealInfoActivityTest shows the
        // deal's state still decides whether it appears.
        assertTrue(info.getBooleanExtra("hasSendButton", false));
    }

    @Test
    public void paidRowsOfferShippingOrNothing() {
        View toSend = row("D1504");
        assertEquals("实付", text(toSend, R.id.sumText));
        assertEquals(View.GONE, toSend.findViewById(R.id.extraLayout).getVisibility());
        assertEquals(View.VISIBLE, toSend.findViewById(R.id.purchaseIcon).getVisibility());
        assertEquals("发货", text(toSend, R.id.actionText3));
        // A to-send row starts shipping with 102 from its second action and out-of-stock marking
        // with 100 from its first, the same code the close action uses on unpaid rows.
        Intent ship = clicked(toSend, R.id.actionLayout2, 102);
        assertEquals(DealDeliveryStep1Activity.class.getName(), ship.getComponent().getClassName());
        Intent stock = clicked(toSend, R.id.actionLayout, 100);
        assertEquals(DealOutOfStockActivity.class.getName(), stock.getComponent().getClassName());

        View shipped = row("D1508");
        // The shipped row offers no third action.
        assertEquals(View.GONE, shipped.findViewById(R.id.actionLayout3).getVisibility());
        assertEquals("已发货", text(shipped, R.id.statusView));
        assertEquals("1", text(shipped, R.id.totalNumText));
        LinearLayout items = (LinearLayout) shipped.findViewById(R.id.itemsLayout);
        // The row's second item line carries the refund-pending label in place of a count.
        assertEquals("待退款", text(items.getChildAt(1), R.id.countView));
        // The sum label differs by row: 待付 on the unpaid row, 实付 on the to-send row and 合计 on
        // D1507.
        assertEquals("合计", text(row("D1507"), R.id.sumText));
    }
}
