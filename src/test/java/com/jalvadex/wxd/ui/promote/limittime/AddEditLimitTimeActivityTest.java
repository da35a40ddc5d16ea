/*
 * Tests AddEditLimitTimeActivity, the limit-time discount editor, against ApiServer with a
 * signed-in session. Helpers read saved state back through ActInfoListTask and ActItemListTask,
 * set dates and times through the picker dialogs, and choose items through
 * SelectItemLimitTimeActivity. The picker's result is handed back by hand. The tests cover a new
 * discount, each validation message, editing a discount that was deleted on the server, and
 * editing one that has already started. A successful save finishes with result code -3.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvadex.base.ui.datetimepicker.DatePicker;
import com.jalvadex.base.ui.datetimepicker.TimePicker;
import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.promote.ActInfoListListener;
import com.jalvadex.wxd.base.task.promote.ActInfoListTask;
import com.jalvadex.wxd.base.task.promote.ActItemListListener;
import com.jalvadex.wxd.base.task.promote.ActItemListTask;
import com.jalvadex.wxd.base.task.promote.DeleteActiveListener;
import com.jalvadex.wxd.base.task.promote.DeleteActiveTask;
import com.jalvadex.wxd.base.task.promote.model.ActInfo;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Creating and editing a limit-time discount: fields, pickers, discounts, rounding, saving. */
@RunWith(RobolectricTestRunner.class)
public class AddEditLimitTimeActivityTest {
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

    static List<ActInfo> acts() {
        // A one-slot array lets the anonymous listener hand the list out; waitUntil polls it until
        // the callback has run.
        final Object[] out = new Object[1];
        new ActInfoListTask(Robolectric.buildActivity(Activity.class).setup().get(), 0, 20).execute(new ActInfoListListener() {
            @Override
            public void onActInfoListLoaded(List<ActInfo> list, int total) {
                out[0] = list;
            }
        });
        TestSupport.waitUntil(() -> out[0] != null);
        return (List<ActInfo>) out[0];
    }

    /**
     * Loads the items of one activity by id, with the same one-slot handoff as acts().
     */
    static List<Itemlist> items(String actid) {
        final Object[] out = new Object[1];
        new ActItemListTask(Robolectric.buildActivity(Activity.class).setup().get(), actid, 0, 20).executeWithListener(new ActItemListListener() {
            @Override
            public void onSuccess(List<Itemlist> list, int total) {
                out[0] = list;
            }
        });
        TestSupport.waitUntil(() -> out[0] != null);
        return (List<Itemlist>) out[0];
    }

    /**
     * Depth-first search for the first view of the given type, checking the view itself first;
     * null if none matches.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a date or time field, sets the picker in the dialog it opens and presses OK. */
    static void pick(View field, Calendar when) {
        field.performClick();
        AppAlertDialog dialog = (AppAlertDialog) ShadowDialog.getLatestDialog();
        // The pickers sit in the dialog's window, so the search starts from its decor view.
        View content = dialog.getWindow().getDecorView();
        // A date field's dialog holds a DatePicker and a time field's a TimePicker; whichever is
        // found receives the calendar.
        DatePicker date = find(content, DatePicker.class);
        if (date != null) {
            date.setCalendar(when);
        } else {
            find(content, TimePicker.class).setCalendar(when);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted work so the field shows the picked value before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Seconds and milliseconds are zeroed so the saved time, compared in whole seconds, matches
     * exactly.
     */
    static Calendar inDays(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Picks items in the picker the editor starts, then hands its result back. */
    static void pickItems(AddEditLimitTimeActivity a, int... positions) {
        a.footer.limittime_addItem.performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        assertEquals(PromotionType.XianShiZheKou, started.intent.getSerializableExtra("from"));
        SelectItemLimitTimeActivity picker = Robolectric.buildActivity(SelectItemLimitTimeActivity.class, started.intent).setup().get();
        TestSupport.waitUntil(() -> picker.selectAdapter.isLoaded());
        for (int p : positions) {
            // The list position is p + 1, one past the item index, so p counts items from zero.
            picker.limit_time_select_ListView.getRefreshableView().performItemClick(null, p + 1, 0);
        }
        picker.limit_time_select_ok.performClick();
        assertTrue(picker.isFinishing());
        // The result carries RESULT_CANCELED and no data, yet the editor lists the picked items
        // afterwards, so they reach it by another path than the result intent.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
    }

    static View row(AddEditLimitTimeActivity a, int position) {
        return a.adapter.getView(position, null, a.limittime_add_listview);
    }

    @Test
    public void addsDiscountForPickedItems() {
        AddEditLimitTimeActivity a = Robolectric.buildActivity(AddEditLimitTimeActivity.class).setup().get();
        assertEquals("添加限时折扣", text(a.findViewById(R.id.top_title)));
        a.header.limittime_add_name.setText("双十一");
        // The start is in two days at 09:30, the end in four days at 23:59.
        Calendar start = inDays(2, 9, 30), end = inDays(4, 23, 59);
        pick(a.header.limittime_add_time_begin1, start);
        // Picking only the start date sets its time to 00:00.
        assertEquals("00:00", text(a.header.limittime_add_time_begin2));
        pick(a.header.limittime_add_time_begin2, start);
        assertEquals("09:30", text(a.header.limittime_add_time_begin2));
        pick(a.header.limittime_add_time_end1, end);
        // Picking only the end date sets its time to 23:59, so the whole last day is covered.
        assertEquals("23:59", text(a.header.limittime_add_time_end2));

        pickItems(a, 0, 1); // 手写书法福字 88.00, 手工青花瓷茶杯 39.00~75.00
        assertEquals(2, a.adapter.getCount());
        assertEquals("打折商品(共2个)", text(a.header.limittime_add_dazhe));
        assertEquals(View.VISIBLE, a.limittime_add_bottom.getVisibility());

        a.limittime_add_discount_all.setText("8.5");
        // Applying to all clears the field and sets each row: 88.00 at 8.5 gives 74.80, shown as
        // ￥74.8.
        a.perform_limittime_add_discount_all_ok();
        assertEquals("", text(a.limittime_add_discount_all));
        assertEquals("￥74.8", text(row(a, 0).findViewById(R.id.discount_item_id_now_discountprice)));
        EditText second = row(a, 1).findViewById(R.id.discount_item_id_now_zhekou);
        second.setText("7.33");
        // Typing in a row writes through to the adapter's item at once.
        assertEquals(7.33, a.adapter.getItem(1).getNowZhekou(), 1e-9);
        a.radioButton3.performClick(); // rounded to whole yuan
        // 39.00 x 0.733 = 28.587 and 75.00 x 0.733 = 54.975; both fractions are dropped here,
        // giving ￥28~54.
        assertEquals("￥28~54", text(row(a, 1).findViewById(R.id.discount_item_id_now_discountprice)));

        a.footer.limittime_ok.performClick();
        TestSupport.waitUntil(a::isFinishing);
        assertEquals(-3, shadowOf(a).getResultCode());
        ActInfo saved = acts().get(0);
        assertEquals("双十一", saved.getActname());
        // Times are stored in whole seconds, hence the division by 1000.
        assertEquals(start.getTimeInMillis() / 1000, saved.getStarttime());
        assertEquals(end.getTimeInMillis() / 1000, saved.getEndtime());
        List<Itemlist> items = items(saved.getActid());
        assertEquals("20005", items.get(0).getItemid());
        assertEquals(8.5, items.get(0).getNowZhekou(), 1e-9);
        assertEquals(7.33, items.get(1).getNowZhekou(), 1e-9);
        assertEquals(2, items.get(1).getChangestat());
    }

    @Test
    public void eachRuleRefusesBadInputWithItsMessage() {
        AddEditLimitTimeActivity a = Robolectric.buildActivity(AddEditLimitTimeActivity.class).setup().get();
        // The checks run in a fixed order, one toast per press: name, start time, end time, then
        // items.
        a.footer.limittime_ok.performClick();
        assertEquals("请先输入促销名称", TestSupport.toastText());
        a.header.limittime_add_name.setText("周末");
        a.footer.limittime_ok.performClick();
        assertEquals("请先选择开始时间", TestSupport.toastText());
        pick(a.header.limittime_add_time_begin1, inDays(1, 0, 0));
        a.footer.limittime_ok.performClick();
        assertEquals("请先选择结束时间", TestSupport.toastText());
        pick(a.header.limittime_add_time_end1, inDays(2, 0, 0));
        a.footer.limittime_ok.performClick();
        assertEquals("请先选择要打折的商品", TestSupport.toastText());

        pickItems(a, 0);
        a.perform_limittime_add_discount_all_ok();
        assertEquals("请先输入折扣", TestSupport.toastText());
        // A typed 0 is kept in the field, but applying it is refused because it is below the range
        // in the toast.
        a.limittime_add_discount_all.append("0");
        a.perform_limittime_add_discount_all_ok();
        assertEquals("折扣必须在0.01~9.5折之间", TestSupport.toastText());
        // 9.6 is over the upper bound of 9.5, so the keystroke is refused and 9. is left.
        a.limittime_add_discount_all.setText("9.");
        a.limittime_add_discount_all.append("6");
        assertEquals("9.", text(a.limittime_add_discount_all));

        EditText discount = row(a, 0).findViewById(R.id.discount_item_id_now_zhekou);
        discount.setText("9");
        // 9 was accepted and written to the item; appending 8 gives 98, which is refused, so the
        // text and the item both keep 9.
        discount.append("8");
        assertEquals("折扣必须在0.01~9.5折之间", TestSupport.toastText());
        assertEquals("9", text(discount));
        assertEquals(9.0, a.adapter.getItem(0).getNowZhekou(), 1e-9);

        pick(a.header.limittime_add_time_end1, inDays(0, 0, 0)); // before the start: the server refuses
        a.footer.limittime_ok.performClick();
        // The end-before-start refusal comes from the server asynchronously, so the test waits for
        // the toast.
        TestSupport.waitUntil(() -> "结束时间必须晚于开始时间".equals(TestSupport.toastText()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void editOfDeletedDiscountShowsErrorAndCloses() {
        // Deletes the first stored discount on the server, then opens the editor with the now
        // stale ActInfo.
        ActInfo gone = acts().get(0);
        final boolean[] deleted = new boolean[1];
        new DeleteActiveTask(Robolectric.buildActivity(Activity.class).setup().get(), gone.getActid()).execute(new DeleteActiveListener() {
            @Override
            public void onDeleted() {
                deleted[0] = true;
            }
        });
        TestSupport.waitUntil(() -> deleted[0]);
        AddEditLimitTimeActivity a = Robolectric.buildActivity(AddEditLimitTimeActivity.class,
                new Intent().putExtra("actInfo", gone)).setup().get();
        // Loading the deleted activity's items fails, and the server's message is shown as a
        // toast.
        TestSupport.waitUntil(() -> "活动不存在".equals(TestSupport.toastText()));
        // The editor closes after a delay, so the looper is advanced two seconds before the check.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void editLoadsItemsLocksStartedTimeAndSaves() {
        ActInfo running = acts().get(0); // started yesterday, ends in two days
        AddEditLimitTimeActivity a = Robolectric.buildActivity(AddEditLimitTimeActivity.class,
                new Intent().putExtra("actInfo", running)).setup().get();
        TestSupport.waitUntil(() -> a.adapter.getCount() == 1);
        assertEquals("修改限时折扣", text(a.findViewById(R.id.top_title)));
        assertEquals("周末茶具特惠", text(a.header.limittime_add_name));
        assertEquals("8.5", text(row(a, 0).findViewById(R.id.discount_item_id_now_zhekou)));
        assertTrue(a.radioButton2.isChecked());
        // The activity has started, so both start fields stop taking clicks while the end field
        // still does.
        assertFalse(a.header.limittime_add_time_begin1.isClickable());
        assertFalse(a.header.limittime_add_time_begin2.isClickable());
        assertTrue(a.header.limittime_add_time_end1.isClickable());

        pick(a.header.limittime_add_time_end1, inDays(0, 0, 0));
        a.footer.limittime_ok.performClick();
        // Moving the end earlier is refused with no wait, before any save is sent.
        assertEquals("活动已经开始,结束时间不能缩小", TestSupport.toastText());

        Calendar end = inDays(5, 18, 45);
        pick(a.header.limittime_add_time_end1, end);
        // Date and time are picked separately from the same Calendar, so the end becomes 18:45 in
        // five days.
        pick(a.header.limittime_add_time_end2, end);
        ((EditText) row(a, 0).findViewById(R.id.discount_item_id_now_zhekou)).setText("8");
        pickItems(a, 0); // 手写书法福字 joins at the default 9.5
        assertEquals(2, a.adapter.getCount());
        a.footer.limittime_ok.performClick();
        TestSupport.waitUntil(a::isFinishing);
        assertEquals(-3, shadowOf(a).getResultCode());

        ActInfo saved = acts().get(0);
        // The start is unchanged, as the locked fields require.
        assertEquals(running.getStarttime(), saved.getStarttime());
        assertEquals(end.getTimeInMillis() / 1000, saved.getEndtime());
        List<Itemlist> items = items(saved.getActid());
        assertEquals(2, items.size());
        assertEquals("20001", items.get(0).getItemid());
        // The existing item keeps the 8 typed in its row; the newly added one is saved at the
        // default 9.5.
        assertEquals(8.0, items.get(0).getNowZhekou(), 1e-9);
        assertEquals("20005", items.get(1).getItemid());
        assertEquals(9.5, items.get(1).getNowZhekou(), 1e-9);
    }
}
