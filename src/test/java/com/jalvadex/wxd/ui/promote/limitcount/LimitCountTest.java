/*
 * Tests the tiered-price screens against ApiServer, which is started and signed into before each
 * test and stopped after it. LimitCountMainActivity loads items that have rules. It opens
 * AddEditLimitCountActivity to edit a row, and SelectItemLimitTimeActivity to add one. The editor
 * checks each rule as it is typed and again on confirm. After a successful save it finishes with
 * result code -3, and the list reloads on that code. Saved changes are read back through a newly
 * opened list.
 */
package com.jalvadex.wxd.ui.promote.limitcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.promote.model.BatchPrice;
import com.jalvadex.wxd.base.task.promote.model.BatchPriceItem;
import com.jalvadex.wxd.ui.promote.limittime.PromotionType;
import com.jalvadex.wxd.ui.promote.limittime.SelectItemLimitTimeActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Tiered prices: the list of items with rules, and the rule editor (add, modify, delete). */
@RunWith(RobolectricTestRunner.class)
public class LimitCountTest {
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

    static LimitCountMainActivity openList() {
        LimitCountMainActivity a = Robolectric.buildActivity(LimitCountMainActivity.class).setup().get();
        // Waits until the first load has finished: loaded, and no load in flight.
        TestSupport.waitUntil(() -> a.adapter.isLoaded() && !a.adapter.isLoading());
        return a;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static AddEditLimitCountActivity openEditor(BatchPrice batchPrice) {
        return Robolectric.buildActivity(AddEditLimitCountActivity.class, new Intent().putExtra("batchPrice", batchPrice)).setup().get();
    }

    static View rule(AddEditLimitCountActivity a, int position) {
        return a.adapter.getView(position, null, a.add_listview);
    }

    static void saved(AddEditLimitCountActivity a) {
        TestSupport.waitUntil(a::isFinishing);
        // -3 is the code the editor finishes with after a successful save; the list reloads when
        // it receives it, as the first test shows.
        assertEquals(-3, shadowOf(a).getResultCode());
    }

    @Test
    public void listShowsRulesAndOpensEditorAndPicker() {
        LimitCountMainActivity a = openList();
        assertEquals(1, a.adapter.getCount());
        View row = a.adapter.getView(0, null, a.pull_refresh_ListView.getRefreshableView());
        assertEquals("纯棉亚麻抱枕套", text(row, R.id.tv_good_name));
        ViewGroup rules = row.findViewById(R.id.ll_batch_price);
        assertEquals(2, rules.getChildCount());
        assertEquals("2件及以上", text(rules.getChildAt(0), R.id.tv_order_num));
        assertEquals("9.5折", text(rules.getChildAt(0), R.id.tv_discount));
        assertEquals("￥27.5", text(rules.getChildAt(0), R.id.tv_price_range)); // 29.00 at 9.5折, to the jiao
        assertEquals("4件及以上", text(rules.getChildAt(1), R.id.tv_order_num));

        row.findViewById(R.id.ll_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        // Editing uses request code 2 and passes the row's BatchPrice, item 20002.
        assertEquals(2, edit.requestCode);
        assertEquals("20002", ((BatchPrice) edit.intent.getSerializableExtra("batchPrice")).getItemid());

        a.findViewById(R.id.top_button_right).performClick();
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectItemLimitTimeActivity.class.getName(), add.intent.getComponent().getClassName());
        // Adding goes through the item picker shared with the limit-time screens; the from extra
        // tells it to pick for tiered prices.
        assertEquals(PromotionType.PiFaJia, add.intent.getSerializableExtra("from"));

        // the editor deletes the rules, then -3 reloads the list
        AddEditLimitCountActivity editor = openEditor((BatchPrice) a.adapter.getItem(0));
        // Delete is offered because this item already has rules; for a new item it is hidden, as
        // the third test checks.
        editor.footer.del_but.performClick();
        saved(editor);
        // Hands -3 back as if the editor had returned; the list reloads, and with the rules
        // deleted it has no items left.
        shadowOf(a).receiveResult(edit.intent, -3, null);
        TestSupport.waitUntil(() -> a.adapter.getCount() == 0 && !a.adapter.isLoading());
    }

    @Test
    public void modifiesRulesRowByRow() {
        AddEditLimitCountActivity a = openEditor((BatchPrice) openList().adapter.getItem(0));
        assertEquals(2, a.adapter.getCount());
        // radioButton2 is the mode preselected for this stored item; radioButton3, pressed later,
        // gives whole-yuan prices.
        assertTrue(a.radioButton2.isChecked());
        assertEquals("9.5", ((EditText) rule(a, 0).findViewById(R.id.et_discount)).getText().toString());

        // Removing the second rule leaves one; addItem then appends an empty row at position 1.
        rule(a, 1).findViewById(R.id.btn_remove).performClick();
        assertEquals(1, a.adapter.getCount());
        a.footer.addItem.performClick();
        a.footer.ok_but.performClick();
        // The empty new row fails the first check, the quantity, before the discount is looked at.
        assertEquals("请填写起降数量", TestSupport.toastText());
        View added = rule(a, 1);
        ((EditText) added.findViewById(R.id.et_favor)).setText("10");
        a.footer.ok_but.performClick();
        assertEquals("请填写折扣数", TestSupport.toastText());
        EditText discount = added.findViewById(R.id.et_discount);
        // Every keystroke is checked: 8 is accepted, but 80 is outside the range in the toast, so
        // the second key is refused and the text stays 8.
        discount.append("8");
        discount.append("0"); // "80" is no discount
        assertEquals("折扣必须在1~9.99折之间", TestSupport.toastText());
        assertEquals("8", discount.getText().toString());
        a.radioButton3.performClick();
        // With whole-yuan prices, the 29.00 item at 8 gives 23.20, shown as ￥23.
        assertEquals("￥23", text(rule(a, 1), R.id.tv_discount_rmb));

        a.footer.ok_but.performClick();
        saved(a);
        BatchPrice stored = (BatchPrice) openList().adapter.getItem(0);
        assertEquals(2, stored.getChangestat());
        assertEquals(2, stored.getBatchrule().size());
        assertEquals("10", stored.getBatchrule().get(1).getFavornum());
        // The discount is stored as the number 8.0, not as the typed text.
        assertEquals(8.0, stored.getBatchrule().get(1).getDiscount(), 1e-9);
    }

    @Test
    public void addsRulesForNewItemAndBackAsksFirst() {
        BatchPrice fresh = new BatchPrice();
        fresh.setItemid("20005");
        fresh.setItemtitle("手写书法福字");
        fresh.setPricemin(8800);
        fresh.setPricemax(8800);
        fresh.setBatchrule(new ArrayList<BatchPriceItem>());
        AddEditLimitCountActivity a = openEditor(fresh);
        // An item with no rules still gets one blank row to fill in, and delete is hidden because
        // nothing is stored yet.
        assertEquals(1, a.adapter.getCount());
        assertEquals(View.GONE, a.footer.del_but.getVisibility());
        assertEquals("手写书法福字", a.header.item_title.getText().toString());

        // Back in the editor asks first; the negative button dismisses the dialog once the looper
        // runs, and the editor stays open.
        a.onBackPressed();
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());

        View first = rule(a, 0);
        ((EditText) first.findViewById(R.id.et_favor)).setText("3");
        ((EditText) first.findViewById(R.id.et_discount)).setText("9");
        a.footer.ok_but.performClick();
        saved(a);
        LimitCountMainActivity list = openList();
        // The list now shows the server's existing item and the new one.
        assertEquals(2, list.adapter.getCount());

        fresh.getBatchrule().clear(); // the same item once more: the server refuses
        AddEditLimitCountActivity again = openEditor(fresh);
        View row = rule(again, 0);
        ((EditText) row.findViewById(R.id.et_favor)).setText("5");
        ((EditText) row.findViewById(R.id.et_discount)).setText("8");
        again.footer.ok_but.performClick();
        // The refusal comes from the server asynchronously, so the test waits for its toast; the
        // editor stays open.
        TestSupport.waitUntil(() -> "该商品已设置优惠".equals(TestSupport.toastText()));
        assertFalse(again.isFinishing());
    }
}
