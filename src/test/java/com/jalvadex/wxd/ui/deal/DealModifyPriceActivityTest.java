/*
 * Robolectric tests of DealModifyPriceActivity on the unpaid deal D1501, which setup opens and
 * then waits on until dealInfo is loaded. Prices are typed in yuan through dialogs: editItem
 * changes the first item's total and item_deal_shipprice changes the postage. The shown total is
 * checked after each change, and the saved deal is then read back with DealTestSupport.fetch to
 * confirm that the server got the values in fen. The second test changes the postage and leaves
 * through the back button, confirming the discard dialog, so nothing is sent.
 */
package com.jalvadex.wxd.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Changing an unpaid deal's item totals and postage (yuan in, fen sent), the live total, submit and discard. */
@RunWith(RobolectricTestRunner.class)
public class DealModifyPriceActivityTest {
    DealModifyPriceActivity a;

    @Before
    public void open() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        a = Robolectric.buildActivity(DealModifyPriceActivity.class, new Intent().putExtra("dealid", "D1501")).setup().get();
        // The deal loads after setup returns, and reading the totals before dealInfo is set would
        // see unfilled fields.
        TestSupport.waitUntil(() -> a.dealInfo != null);
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    String total() {
        return a.item_deal_total_price.getText().toString();
    }

    /** Types into the open dialog's field and presses its OK button. */
    static void enter(int field, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        // The OK press comes from DealShipCloseTest, which also idles the main looper so the
        // dialog's handler has run before the next assertion.
        DealShipCloseTest.pressOk();
    }

    void editItem(String yuan) {
        ListAdapter items = a.deal_info_item_listview.getAdapter();
        items.getView(0, null, a.deal_info_item_listview).findViewById(R.id.iBtnEdit).performClick();
        enter(R.id.editText, yuan);
    }

    @Test
    public void newTotalsAreSentInFen() {
        assertEquals("待付款", a.deal_info_state.getText().toString());
        assertEquals("完成", a.rightButton.getText().toString());
        assertEquals(View.VISIBLE, a.rightButton.getVisibility());
        assertEquals("86.00", total());
        // Inputs below 0.01 yuan and text with a letter O in place of a zero are both rejected
        // with a toast before 70 is accepted.
        editItem("0.009");
        assertEquals("价格最低为0.01元", TestSupport.toastText());
        editItem("7O");
        assertEquals("价钱格式错误，请重新改价", TestSupport.toastText());
        editItem("70");
        // The total is the item totals plus postage: 86.00 falls to 78.00, so 70 for the item plus
        // the 8.00 postage (stored as 800 fen, as the back test shows).
        assertEquals("78.00", total());
        a.item_deal_shipprice.performClick();
        enter(R.id.dialogPriceShipPriceText, "-1");
        assertEquals("运费必须大于等于0", TestSupport.toastText());
        a.item_deal_shipprice.performClick();
        enter(R.id.dialogPriceShipPriceText, "5.5");
        assertEquals("￥5.50", a.item_deal_total_ship.getText().toString());
        // After the postage change, the total is 70 + 5.50 = 75.50.
        assertEquals("75.50", total());

        a.rightButton.performClick();
        TestSupport.waitUntil(() -> "改价成功".equals(TestSupport.toastText()));
        // The success toast comes before the activity finishes, so the looper is advanced three
        // seconds to let the delayed finish run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        DealShipCloseTest.finishedChanged(a);
        Dealinfo deal = DealTestSupport.fetch("D1501");
        // Yuan are sent as fen: 70 becomes 7000, 5.5 becomes 550, and the deal price is 7000 + 550
        // = 7550.
        assertEquals(7000, deal.getItemlist().get(0).getPrice());
        assertEquals(550, deal.getShipprice());
        assertEquals(7550, deal.getPrice());
    }

    @Test
    public void backAsksBeforeDroppingChanges() {
        a.item_deal_shipprice.performClick();
        enter(R.id.dialogPriceShipPriceText, "0");
        // Zero postage is accepted, and 86.00 minus the 8.00 postage leaves 78.00.
        assertEquals("78.00", total());
        a.findViewById(R.id.top_button_back).performClick();
        assertTrue(!a.isFinishing());
        DealShipCloseTest.pressOk();
        assertTrue(a.isFinishing());
        // Result 0 is RESULT_CANCELED, unlike the -3 that finishedChanged expects after a save.
        assertEquals(0, shadowOf(a).getResultCode());
        // The server still holds 800 fen of postage, which shows the discarded change was never
        // submitted.
        assertEquals(800, DealTestSupport.fetch("D1501").getShipprice());
    }
}
