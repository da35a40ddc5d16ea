/*
 * Opens existing items in edit mode through the shared open helper, passing the item id and a pc
 * flag as extras. It waits for the item to load, then checks what the form shows and what the
 * server keeps after saving. Each test starts on a reset, signed-in stub server and stops it
 * afterward, and saved values are read back through AddOrEditItemActivityV3Test.serverItem.
 */
package com.jalvadex.wxd.ui.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Editing an item in AddOrEditItemActivityV3: a shop item and an item from the PC site. */
@RunWith(RobolectricTestRunner.class)
public class EditItemTest {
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

    /**
     * Returns only once editingItem is set, so every field already holds the loaded item.
     */
    static AddOrEditItemActivityV3 edit(String itemid, boolean pc) {
        AddOrEditItemActivityV3 a = AddOrEditItemActivityV3Test.open(new Intent().putExtra("itemid", itemid).putExtra("pc", pc));
        TestSupport.waitUntil(() -> a.editingItem != null);
        return a;
    }

    @Test
    public void editLoadsTheItem() {
        AddOrEditItemActivityV3 a = edit("20001", false);
        assertEquals("商品编辑", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
        assertEquals("手工青花瓷茶杯", a.add_item_edit_title.getText().toString());
        assertEquals(2, a.images.size());
        assertEquals("餐具", a.add_item_label_category_desc.getText().toString());
        assertEquals("深圳市", a.add_item_label_address_edit.getText().toString());
        assertTrue(a.add_item_repair.isChecked());

        a.onBackPressed(); // nothing changed: closes at once
        assertTrue(a.isFinishing());
    }

    @Test
    public void editStaysEditAfterRecreation() {
        // recreate destroys and rebuilds the activity, and the id must survive so the screen still
        // opens as an edit rather than a new item. The load is not awaited, since only the id and
        // the title are checked.
        AddOrEditItemActivityV3 a = Robolectric.buildActivity(AddOrEditItemActivityV3.class,
                new Intent().putExtra("itemid", "20001").putExtra("pc", false)).setup().recreate().get();
        assertEquals("20001", a.itemId);
        assertEquals("商品编辑", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
    }

    @Test
    public void editSavesChangesAndAsksBeforeDiscarding() {
        AddOrEditItemActivityV3 a = edit("20001", false);
        a.add_item_edit_title.setText("青花瓷茶杯一对");
        // With the title changed, going back asks first; the negative button leaves the screen
        // open.
        a.onBackPressed();
        AppAlertDialog ask = (AppAlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(a.isFinishing());

        // Removing the second photo leaves one, so logolist must equal that single URL with no
        // separator.
        TestSupport.click(a.add_item_image_selector.getChildAt(1).findViewById(R.id.add_item_image_close));
        TestSupport.click(((AppAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, a.images.size());
        String firstImage = a.images.get(0).url;
        TestSupport.click(a.findViewById(R.id.top_button_right));
        TestSupport.waitUntil(a::isFinishing);
        assertEquals(-3, shadowOf(a).getResultCode());
        assertEquals("商品修改成功", TestSupport.toastText());
        Iteminfo saved = AddOrEditItemActivityV3Test.serverItem(a, "20001");
        assertEquals("青花瓷茶杯一对", saved.title);
        assertEquals(firstImage, saved.logolist);
        // Shipping was not edited, so the stored 800 is expected back unchanged.
        assertEquals(800, saved.shipprice);
    }

    @Test
    public void pcItemLoadsFromPcInfoAndSavesTitleOnly() {
        AddOrEditItemActivityV3 a = edit("20003", true);
        assertFalse(a.add_item_edit_desc.isEnabled());
        assertFalse(a.add_item_edit_ship.isEnabled());
        assertFalse(a.add_item_button_change_category.isEnabled());
        a.add_item_edit_title.setText("普洱生茶");
        // setText still changes a disabled field, so the unchanged description on the server shows
        // that only the title is sent for a pc item.
        a.add_item_edit_desc.setText("不会发送");
        TestSupport.click(a.findViewById(R.id.top_button_right));
        TestSupport.waitUntil(a::isFinishing);
        Iteminfo saved = AddOrEditItemActivityV3Test.serverItem(a, "20003");
        assertEquals("普洱生茶", saved.title);
        assertEquals("2019年春茶，干仓存放。", saved.desc);
    }
}
