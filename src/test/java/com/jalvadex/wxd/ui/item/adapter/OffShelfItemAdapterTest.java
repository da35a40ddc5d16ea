/*
 * Exercises the off-shelf tab's row buttons: the shortened reason and its detail screen, preview,
 * edit, putting an item back on shelf, and delete. One warehouse item is added first so tab 1
 * holds two rows. Most steps use row 1, the item the server starts with, which carries REASON, and
 * row 0, the added item, is deleted at the end.
 */
package com.jalvadex.wxd.ui.item.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3;
import com.jalvadex.wxd.ui.item.ItemDownInfoActivity;
import com.jalvadex.wxd.ui.item.ItemMainFragment;
import com.jalvadex.wxd.ui.item.ItemMainTest;
import com.jalvadex.wxd.ui.item.list.base.BaseItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffShelfItemAdapterTest {
    /**
     * The full reason text expected for the server's starting off-shelf item; the row shows only
     * its first 15 characters followed by three dots.
     */
    static final String REASON = "商品图片与描述不符，涉嫌夸大宣传，请修改后再上架";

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

    @Test
    public void offShelfRowActions() {
        ItemMainTest.addItems(1, 1); // newest first: row 0 is the new item, row 1 the seed's 竹编收纳篮
        ItemMainFragment f = ItemMainTest.open();
        BaseItemAdapter on = ItemMainTest.tab(f, 0), off = ItemMainTest.tab(f, 1);
        TestSupport.waitUntil(() -> on.isLoaded() && off.isLoaded() && off.getCount() == 2);
        Activity activity = f.getActivity();
        // The id is read before any action because row positions change once put-on reloads the
        // tab.
        View row = off.getView(1, null, ItemMainTest.list(f, 1).getRefreshableView());
        String id = off.items.get(1).getItemid();

        // REASON is longer than 15 characters, so the short field shows REASON.substring(0, 15)
        // followed by three dots.
        assertEquals(REASON.substring(0, 15) + "...", ((TextView) row.findViewById(R.id.onsaleitem_reason_short)).getText().toString());
        row.findViewById(R.id.onsaleitem_reason).performClick();
        Intent reason = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDownInfoActivity.class.getName(), reason.getComponent().getClassName());
        // The intent from the reason button is handed to a fresh ItemDownInfoActivity, which has
        // to show the whole text.
        ItemDownInfoActivity info = Robolectric.buildActivity(ItemDownInfoActivity.class, reason).setup().get();
        assertEquals(REASON, ((TextView) info.findViewById(R.id.item_down_info)).getText().toString());

        row.findViewById(R.id.onsaleitem_preview).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebTopZActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(off.items.get(1).getH5url(), preview.getStringExtra("Intent_Param_URL"));

        row.findViewById(R.id.onsaleitem_option_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOrEditItemActivityV3.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("itemid"));

        // Put-on asks for no confirmation: tab 1 reloads from 2 rows to 1, and after a refresh tab
        // 0 goes from 4 to 5 with this item first.
        row.findViewById(R.id.onsaleitem_option_puton).performClick();
        TestSupport.waitUntil(() -> off.getCount() == 1 && !off.isLoading());
        assertEquals("上架成功", TestSupport.toastText());
        on.refresh();
        TestSupport.waitUntil(() -> on.getCount() == 5);
        assertEquals(id, on.items.get(0).getItemid());

        row = off.getView(0, null, ItemMainTest.list(f, 1).getRefreshableView());
        // The item added by the test shows no reason, so its reason button is gone.
        assertEquals(View.GONE, row.findViewById(R.id.onsaleitem_reason).getVisibility());
        row.findViewById(R.id.onsaleitem_option_delete).performClick();
        // Delete goes through a confirmation dialog and leaves tab 1 empty.
        ItemListAdapterTest.confirmAndReload(off, 0);
        assertEquals("删除商品成功", TestSupport.toastText());
    }
}
