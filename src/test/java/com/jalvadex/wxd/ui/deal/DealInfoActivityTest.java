/*
 * Robolectric tests drive DealInfoActivity against a local ApiServer. Before each test, shared
 * state is reset, the server is started and a user is signed in; after each test, the server is
 * stopped. The open helper builds the activity from an intent and blocks until the deal id field
 * shows the requested id, which is the sign that the detail load has finished and the other fields
 * can be read. The tests cover three cases: a shipped deal with a courier trace, a deal waiting to
 * be sent that is reached through a jump link and whose ship button starts the delivery flow, and
 * a self-delivered deal next to an unpaid one with its payment countdown.
 */
package com.jalvadex.wxd.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The deal detail: state, courier, tracking number and trace, items, buyer and contact. */
@RunWith(RobolectricTestRunner.class)
public class DealInfoActivityTest {
    @Before
    public void startServer() throws Exception {
        // The reset runs before the server starts and before sign-in, so prefs or caches written
        // by an earlier test cannot leak into the session set up here.
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    static DealInfoActivity open(Intent intent, String dealid) {
        DealInfoActivity a = Robolectric.buildActivity(DealInfoActivity.class, intent).setup().get();
        // setup() only runs the lifecycle and the deal arrives asynchronously, so without this
        // wait the assertions would read the layout's initial texts.
        TestSupport.waitUntil(() -> dealid.equals(a.deal_info_dealid.getText().toString()));
        return a;
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void shippedDealShowsCourierTraceItemsAndBuyer() {
        Intent intent = new Intent().putExtra("dealid", "D1505").putExtra("hasSendButton", true);
        DealInfoActivity a = open(intent, "D1505");
        assertEquals("已发货", text(a.deal_info_state));
        // The intent asks for a send button, but a shipped deal keeps it hidden, so the deal's
        // state, not the extra, decides its visibility.
        assertEquals(View.GONE, a.rightButton.getVisibility());
        assertEquals(View.VISIBLE, a.deal_info_wuliu_layout.getVisibility());
        assertEquals("顺丰速运", text(a.deal_info_wuliu_companyname));
        assertEquals("SF1000200030001", text(a.deal_info_wuliu_crryid));
        ListAdapter trace = a.deal_info_wuliu_state.getAdapter();
        // The trace list fills after the deal fields are shown, so it needs its own wait before
        // the count can be checked.
        TestSupport.waitUntil(() -> trace.getCount() > 0);
        assertEquals(3, trace.getCount());
        // Position 0 holds the newest trace entry, and its trace text puts the area in brackets on
        // the first line and the description on the next.
        View newest = trace.getView(0, null, a.deal_info_wuliu_state);
        assertEquals("2024-05-07 13:10:52", text((TextView) newest.findViewById(R.id.timeView)));
        assertEquals("[杭州市]\n快件到达 杭州西湖营业点", text((TextView) newest.findViewById(R.id.traceView)));
        assertEquals(View.GONE, a.deal_info_wuliu_state_msg.getVisibility());

        assertEquals("孙强  13912340005", text(a.deal_info_buyer_name));
        assertEquals("浙江省杭州市西湖区文三路90号", text(a.deal_info_buyer_address));
        assertEquals("无", text(a.deal_info_buyer_remark));
        assertEquals("88005", text(a.deal_info_user_qq));
        assertEquals("13912340005", text(a.deal_info_user_phone));
        assertEquals("1", text(a.item_deal_total_count));
        assertEquals("实付￥", text(a.item_deal_total_price_head));
        // tapping an item previews it
        ListAdapter items = a.deal_info_item_listview.getAdapter();
        assertEquals(1, items.getCount());
        a.deal_info_item_listview.performItemClick(items.getView(0, null, a.deal_info_item_listview), 0, 0);
        assertEquals(WebTopZActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkOpensDealToSendWithShipButton() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // No hasSendButton extra is set on this path, yet the ship button still appears because
        // the deal is waiting to be sent; the wait on D1504 below shows the link's dealid reaches
        // the activity.
        UrlJumper.open(from, "wxd://jump/dealinfo?dealid=D1504");
        Intent intent = shadowOf(from).getNextStartedActivity();
        DealInfoActivity a = open(intent, "D1504");
        assertEquals("待发货", text(a.deal_info_state));
        assertEquals(View.GONE, a.deal_info_wuliu_layout.getVisibility());
        assertEquals(View.GONE, a.deal_info_shiptime_lay.getVisibility());
        assertEquals("2", text(a.item_deal_total_count));
        assertEquals("13912340004", text(a.deal_info_user_phone));
        assertEquals("发货", text(a.rightButton));
        assertEquals(View.VISIBLE, a.rightButton.getVisibility());
        a.rightButton.performClick();
        ShadowActivity.IntentForResult ship = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(DealDeliveryStep1Activity.class.getName(), ship.intent.getComponent().getClassName());
        // Request code 102 matches the one a to-send row in the deal list uses to start the same
        // delivery screen, as DealListAdapterTest checks.
        assertEquals(102, ship.requestCode);
        assertEquals("D1504", ship.intent.getStringExtra("dealid"));
    }

    @Test
    public void selfDeliveryHasNoTraceAndUnpaidCountsDown() {
        DealInfoActivity self = open(new Intent().putExtra("dealid", "D1508"), "D1508");
        assertEquals("卖家自己送货", text(self.deal_info_wuliu_companyname));
        // Self delivery has no tracking number, so its row is hidden, and the trace area shows a
        // message in place of a list.
        assertEquals(View.GONE, self.deal_info_wuliu_crryid_layout.getVisibility());
        assertEquals("暂时无法跟踪物流信息", text(self.deal_info_wuliu_state_msg));

        DealInfoActivity unpaid = open(new Intent().putExtra("dealid", "D1501"), "D1501");
        assertEquals("待付款", text(unpaid.deal_info_state));
        assertEquals("待付￥", text(unpaid.item_deal_total_price_head));
        assertEquals(View.GONE, unpaid.deal_info_paytime_lay.getVisibility());
        String left = text(unpaid.deal_info_state_time);
        // The pattern fixes the day count and only the tens digit of the hours, so a few hours of
        // drift between the order time and the test clock still match; the actual text is passed
        // as the failure message.
        assertEquals(left, true, left.matches("2天2\\d小时.*之内买家还未付款，订单将自动取消"));
        assertEquals("周末送货", text(unpaid.deal_info_buyer_remark));
    }
}
