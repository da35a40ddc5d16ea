/*
 * Tests the item picker, which is opened with a PromotionType extra named from and loads items
 * from the stub server. With XianShiZheKou it lists items, filters them by keyword, and toggles a
 * multi-selection that is reflected in the OK button label, a thumbnail adapter and the ItemCache
 * singleton. With PiFaJia the bottom bar is hidden; one tap starts AddEditLimitCountActivity with
 * a BatchPrice, and that screen's result is passed back. ItemCache is cleared before each test
 * because, as a getInstance singleton, its contents outlive any single activity.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.promote.model.BatchPrice;
import com.jalvadex.wxd.ui.promote.limitcount.AddEditLimitCountActivity;
import com.jalvadex.wxd.ui.promote.limittime.itemcache.ItemCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The item picker: search, multi-select for discounts, single pick into a tiered price. */
@RunWith(RobolectricTestRunner.class)
public class SelectItemLimitTimeActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        ItemCache.getInstance().clear();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    static SelectItemLimitTimeActivity open(PromotionType from) {
        SelectItemLimitTimeActivity a = Robolectric.buildActivity(SelectItemLimitTimeActivity.class,
                new Intent().putExtra("from", from)).setup().get();
        // Both flags are checked so the list is read only after a completed load with nothing
        // pending.
        TestSupport.waitUntil(() -> a.selectAdapter.isLoaded() && !a.selectAdapter.isLoading());
        return a;
    }

    @Test
    public void searchesAndCollectsItemsForDiscount() {
        SelectItemLimitTimeActivity a = open(PromotionType.XianShiZheKou);
        assertEquals(4, a.selectAdapter.getCount()); // on shelf only
        assertEquals(View.VISIBLE, a.limit_time_select_bottom.getVisibility());

        // Setting text makes the clear icon visible. The search is sent by the button click, and
        // the adapter then reloads.
        a.limit_time_select_search_edit.setText("茶");
        assertEquals(View.VISIBLE, a.limit_time_select_search_del.getVisibility());
        a.limit_time_select_search_but.performClick();
        TestSupport.waitUntil(() -> a.selectAdapter.isLoaded() && !a.selectAdapter.isLoading());
        assertEquals(2, a.selectAdapter.getCount());
        assertEquals("手工青花瓷茶杯", a.selectAdapter.getItemAt(0).getTitle());

        ListView list = a.limit_time_select_ListView.getRefreshableView();
        // List positions run one ahead of adapter indexes. Position 1 is item 0 and position 2 is
        // item 1, as the item left after deselecting position 1 shows.
        list.performItemClick(null, 1, 0);
        list.performItemClick(null, 2, 0);
        assertEquals("添加(2)", a.limit_time_select_ok_but.getText().toString());
        assertEquals(2, a.selectedImageAdapter.getCount());
        // Clicking a selected row again removes it. The label counts the selection, 2 then 1, and
        // ItemCache keeps only the item still chosen.
        list.performItemClick(null, 1, 0);
        assertEquals("添加(1)", a.limit_time_select_ok_but.getText().toString());
        assertEquals("云南古树普洱生茶 357g", ItemCache.getInstance().getItems().get(0).getTitle());

        // Confirming finishes the picker.
        a.limit_time_select_ok.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tieredPricePicksOneItemAndPassesResultUp() {
        SelectItemLimitTimeActivity a = open(PromotionType.PiFaJia);
        assertEquals(View.GONE, a.limit_time_select_bottom.getVisibility());
        // With the same one-row offset, position 3 is adapter index 2, the item whose id and title
        // the BatchPrice carries.
        a.limit_time_select_ListView.getRefreshableView().performItemClick(null, 3, 0);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3, started.requestCode);
        assertEquals(AddEditLimitCountActivity.class.getName(), started.intent.getComponent().getClassName());
        BatchPrice picked = (BatchPrice) started.intent.getSerializableExtra("batchPrice");
        assertEquals("20002", picked.getItemid());
        assertEquals("纯棉亚麻抱枕套", picked.getItemtitle());
        // The BatchPrice starts with an empty rule list, and a single pick leaves ItemCache
        // untouched.
        assertEquals(0, picked.getBatchrule().size());
        assertTrue(ItemCache.getInstance().getItems().isEmpty());

        // When the tiered price screen returns -3, the picker finishes with that same result code.
        shadowOf(a).receiveResult(started.intent, -3, null);
        assertTrue(a.isFinishing());
        assertEquals(-3, shadowOf(a).getResultCode());
    }
}
