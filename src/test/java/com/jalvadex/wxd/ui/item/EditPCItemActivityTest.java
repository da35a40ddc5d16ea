/*
 * Drives EditPCItemActivity under Robolectric against the ApiServer started before each test, with
 * shared state reset and a user signed in first. One test opens an existing item by its itemid
 * extra, changes the field tagged 5000 and checks the stock count the server stored. The other
 * builds a new item from two album photos, a title, a cid and name result and two field values,
 * then reads the item list back to find it. Form fields are found through integer view tags on
 * formList.
 */
package com.jalvadex.wxd.ui.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.item.ItemListCallback;
import com.jalvadex.wxd.base.task.item.ItemListTask;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;
import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PC item editor: edit an item from the PC site, and add one with album photos. */
@RunWith(RobolectricTestRunner.class)
public class EditPCItemActivityTest {
    /**
     * Runs before each test so every test starts from reset shared state, a running server and a
     * signed-in user; stopServer shuts the server down afterwards.
     */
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
     * findViewWithTag compares the autoboxed Integer with equals and returns null when no view
     * carries the tag; the cast fails if the tagged view is not an EditText.
     */
    static EditText field(EditPCItemActivity a, int tag) {
        return (EditText) a.formList.findViewWithTag(tag);
    }

    @Test
    public void editsPcItemStock() {
        EditPCItemActivity a = Robolectric.buildActivity(EditPCItemActivity.class, new Intent().putExtra("itemid", "20003")).setup().get();
        // The item loads asynchronously: itemInfo stays null until the fetch returns, so the title
        // check has to wait for it.
        TestSupport.waitUntil(() -> a.itemInfo != null);
        assertEquals("云南古树普洱生茶 357g", a.titleEdit.getText().toString());
        // The field tagged 3000 is shown for this item but cannot be edited.
        assertEquals(false, field(a, 3000).isEnabled());
        field(a, 5000).setText("9");
        TestSupport.click(a.commitButton);
        // On success commit finishes the screen, so waiting for isFinishing ensures the toast and
        // the saved item exist before they are checked.
        TestSupport.waitUntil(a::isFinishing);
        assertEquals("商品修改成功", TestSupport.toastText());
        // Reads the stored item back through an AddOrEditItemActivityV3Test helper, so the
        // assertion checks what the server saved, not what the form shows.
        Iteminfo saved = AddOrEditItemActivityV3Test.serverItem(a, "20003");
        assertEquals(Long.valueOf(9), saved.stocklist.get(0).stocknum);
    }

    @Test
    public void addsItemWithAlbumPhotosIntoTheWarehouse() throws Exception {
        EditPCItemActivity a = Robolectric.buildActivity(EditPCItemActivity.class).setup().get();
        // Tapping grid cell 0 opens a dialog; its option is then clicked by text inside the
        // dialog's own view tree.
        a.onItemClick(a.gridView, null, 0, 0);
        AddOrEditItemActivityV3Test.clickText(a.dialog.getWindow().getDecorView(), "从相册选择图片");
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // Hands two photos back as the picker's result; they are processed in the background, so
        // the wait holds until both photos report status 2.
        a.onActivityResult(22, Activity.RESULT_OK, new Intent().putExtra("photos", AddOrEditItemActivityV3Test.photos(2)));
        TestSupport.waitUntil(() -> a.photos.size() == 2 && a.photos.get(0).status == 2 && a.photos.get(1).status == 2);

        a.titleEdit.setText("手工香皂");
        // Returns a cid of 2 and a name through request code 1, the way another screen would hand
        // back its choice.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("cid", "2").putExtra("name", "家居"));
        field(a, 4000).setText("15");
        TestSupport.click(a.commitButton); // no stock count yet
        // With the field tagged 5000 still empty, commit is refused and only this toast appears.
        assertEquals("请填写商品库存", TestSupport.toastText());
        field(a, 5000).setText("20");
        // This time saveButton is used instead of commitButton; the screen finishing marks a
        // successful add.
        TestSupport.click(a.saveButton);
        TestSupport.waitUntil(a::isFinishing);
        assertEquals("添加商品成功", TestSupport.toastText());
        List<List<Item>> offShelf = new ArrayList<>();
        // Queries the item list with the arguments 2, 0 and 20 and keeps the callback's items; the
        // new item is expected in row 0, so the list must come back newest first.
        new ItemListTask(a, 2, 0, 20).executeWithListener(new ItemListCallback() {
            @Override
            public void onItemList(int totalPage, List<Item> items) {
                offShelf.add(items);
            }
        });
        TestSupport.waitUntil(() -> !offShelf.isEmpty());
        assertEquals("手工香皂", offShelf.get(0).get(0).getTitle());
    }
}
