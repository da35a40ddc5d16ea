/*
 * Robolectric tests of the seller actions that change a deal: marking items out of stock, closing
 * items with a reason picked in DealCloseReasonSelectActivity, and shipping through
 * DealDeliveryStep1Activity (self delivery) or DealDeliveryStep2Activity (courier and tracking
 * number). Each test drives one activity against a freshly started ApiServer, expects it to finish
 * with result code -3, and then reads the deal back through DealTestSupport.fetch. Child screens
 * are started for a result, and their answer is handed back with receiveResult, so each pair of
 * activities is tested without a real activity stack. The static helpers are reused by the other
 * deal tests in this package.
 */
package com.jalvadex.wxd.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;
import com.jalvadex.wxd.base.task.deal.model.Wuliuinfo;
import com.jalvadex.wxd.ui.common.CaptureActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Out of stock, closing with a reason, and shipping (self delivery, or courier and tracking number). */
@RunWith(RobolectricTestRunner.class)
public class DealShipCloseTest {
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

    static <T extends Activity> T open(Class<T> type, String dealid) {
        return Robolectric.buildActivity(type, new Intent().putExtra("dealid", dealid)).setup().get();
    }

    /**
     * Pops the next activity started for a result, fails if its request code differs, and returns
     * its intent so the caller can check it or build the child screen from it.
     */
    static Intent startedFor(Activity a, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /**
     * Presses the latest dialog's positive button, then idles the main looper so work posted by
     * the click has run before the caller asserts.
     */
    static void pressOk() {
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for the activity to finish, then checks for -3, the code these tests expect after a
     * deal changed; DealPagerAdapterTest shows the deal tabs reload when they receive it.
     */
    static void finishedChanged(Activity a) {
        TestSupport.waitUntil(a::isFinishing);
        assertEquals(-3, shadowOf(a).getResultCode());
    }

    @Test
    public void marksChosenItemsOutOfStock() {
        DealOutOfStockActivity a = open(DealOutOfStockActivity.class, "D1504");
        TestSupport.waitUntil(() -> a.dealInfo != null);
        assertEquals(View.VISIBLE, a.deal_info_button_mark.getVisibility());
        a.deal_info_button_mark.performClick();
        assertEquals("请先选择要标记缺货的商品", TestSupport.toastText());
        // A null view is enough here, because the list's click listener toggles the choice by
        // position, and the totals then count only the chosen items.
        a.deal_info_item_listview.performItemClick(null, 0, 0);
        assertEquals("1", a.item_deal_total_count.getText().toString());
        assertEquals("85.00", a.item_deal_total_price.getText().toString());
        a.deal_info_button_mark.performClick();
        finishedChanged(a);
        Dealinfo deal = DealTestSupport.fetch("D1504");
        // The marked first item gets trade state 7, while the unchosen second item keeps 1.
        assertEquals(7, deal.getItemlist().get(0).getTradestate());
        assertEquals(1, deal.getItemlist().get(1).getTradestate());
    }

    @Test
    public void closesChosenItemsWithPickedReason() {
        DealCloseActivity a = open(DealCloseActivity.class, "D1502");
        TestSupport.waitUntil(() -> a.dealInfo != null);
        assertEquals("2", a.item_deal_total_count.getText().toString());
        a.deal_info_item_listview.performItemClick(null, 0, 0);
        // a closed line cannot be chosen
        a.deal_info_item_listview.performItemClick(null, 2, 2);
        assertEquals("1", a.item_deal_total_count.getText().toString());
        assertEquals("35.00", a.item_deal_total_price.getText().toString());
        a.deal_info_button_mark.performClick();
        // A reason is required before closing, so without one the press only shows a toast.
        assertEquals("请先选择要关闭理由", TestSupport.toastText());

        a.deal_info_button_reason.performClick();
        Intent pick = startedFor(a, 222);
        DealCloseReasonSelectActivity reasons = Robolectric.buildActivity(DealCloseReasonSelectActivity.class, pick).setup().get();
        ListView list = reasons.wuliu_select_list;
        assertEquals(10, list.getAdapter().getCount());
        // Position 7 of the ten reasons is the one named in the assertions below.
        list.performItemClick(null, 7, 7);
        assertTrue(reasons.isFinishing());
        Intent reason = shadowOf(reasons).getResultIntent();
        assertEquals("缺货无法交易", reason.getStringExtra("name"));
        // Returning the picker's intent with RESULT_OK puts the reason name on the close screen.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, reason);
        assertEquals("缺货无法交易", a.deal_info_button_reason_tv.getText().toString());

        a.deal_info_button_mark.performClick();
        finishedChanged(a);
        Dealinfo deal = DealTestSupport.fetch("D1502");
        // After the close, the deal keeps state 2, the chosen item gets trade state 4, and the
        // deal price becomes 3500 fen, the same 35.00 the screen showed for the chosen item.
        assertEquals(2, deal.getState());
        assertEquals(4, deal.getItemlist().get(0).getTradestate());
        assertEquals(3500, deal.getPrice());
    }

    @Test
    public void selfDeliveryShipsAfterConfirm() {
        DealDeliveryStep1Activity a = open(DealDeliveryStep1Activity.class, "D1503");
        a.deal_delivery_step1_1.performClick();
        // The first option starts step 2 for request code 1 with the same deal id; step 2 is
        // exercised on its own in the next test.
        Intent step2 = startedFor(a, 1);
        assertEquals("D1503", step2.getStringExtra("dealid"));
        // The self-delivery option asks for confirmation first, and nothing is sent until OK is
        // pressed.
        a.deal_delivery_step1_2.performClick();
        pressOk();
        TestSupport.waitUntil(() -> "发货成功".equals(TestSupport.toastText()));
        // The success toast comes before the delayed finish, so the looper is advanced three
        // seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        finishedChanged(a);
        Dealinfo deal = DealTestSupport.fetch("D1503");
        // State 5 is the shipped state that the third deal tab lists, and the company name records
        // self delivery.
        assertEquals(5, deal.getState());
        assertEquals("卖家自己送货", deal.getWuliuinfo().getCompanyname());
        // a step 2 that shipped closes step 1 as well
        DealDeliveryStep1Activity other = open(DealDeliveryStep1Activity.class, "D1504");
        // A -3 result from step 2 is enough for step 1 to finish with -3 too, so the change
        // reaches whoever opened step 1.
        shadowOf(other).receiveResult(new Intent(other, DealDeliveryStep2Activity.class), -3, null);
        finishedChanged(other);
    }

    @Test
    public void shipsWithScannedNumberAndTypedCourier() {
        DealDeliveryStep2Activity a = open(DealDeliveryStep2Activity.class, "D1504");
        a.deal_delivery_send.performClick();
        assertEquals("请填写快递订单", TestSupport.toastText());
        a.deal_delivery_scan.performClick();
        Intent scan = startedFor(a, 1);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The onlyReturn extra makes the scanner return the code instead of acting on it, and the
        // code comes back under "code".
        assertTrue(scan.getBooleanExtra("onlyReturn", false));
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("code", "DB20240001"));
        assertEquals("DB20240001", a.deal_delivery_shipcode.getText().toString());
        a.deal_delivery_send.performClick();
        // Each missing field is reported in order: first the number, then the courier, then, for
        // the last entry, the typed name.
        assertEquals("请填选择快递公司", TestSupport.toastText());

        a.deal_delivery_ship_company_layout.performClick();
        Intent pick = startedFor(a, 2);
        WuliuSelectActivity companies = Robolectric.buildActivity(WuliuSelectActivity.class, pick).setup().get();
        TestSupport.waitUntil(() -> companies.companyAdapter != null);
        assertEquals(7, companies.companyAdapter.getCount());
        // Position 6, the last of the seven couriers, is the one named 其它, and choosing it reveals
        // the field for typing a company name.
        companies.wuliu_select_list.performItemClick(null, 6, 6);
        Intent other = shadowOf(companies).getResultIntent();
        assertEquals("其它", other.getStringExtra("name"));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, other);
        assertEquals(View.VISIBLE, a.deal_delivery_ship_company_name_layout.getVisibility());
        a.deal_delivery_send.performClick();
        assertEquals("请填写快递公司名称", TestSupport.toastText());
        a.deal_delivery_ship_company_name.setText("德邦物流");
        a.deal_delivery_send.performClick();
        TestSupport.waitUntil(() -> "发货成功".equals(TestSupport.toastText()));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        finishedChanged(a);
        Wuliuinfo wuliu = DealTestSupport.fetch("D1504").getWuliuinfo();
        assertEquals("德邦物流", wuliu.getCompanyname());
        // A typed courier name is stored with company code "0" next to the scanned number.
        assertEquals("0", wuliu.getCompanycode());
        assertEquals("DB20240001", wuliu.getCarryid());
    }
}
