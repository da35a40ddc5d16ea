/*
 * Exercises AddItemActivity end to end against the stub server. Each test signs in on a fresh
 * server, builds the activity, feeds it input through its fields, its photo grid and
 * onActivityResult, then reads the saved item back through the serverItem helper of
 * AddOrEditItemActivityV3Test. Form fields are found by integer tags, and sample photos and the
 * text-click helper are shared with that test class.
 */
package com.jalvadex.wxd.ui.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older item form: add with a camera photo and stock rows, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddItemActivityTest {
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
     * findViewWithTag compares with equals, so the int is boxed to an Integer and must match the
     * tag exactly; a missing tag gives null.
     */
    static EditText field(AddItemActivity a, int tag) {
        return (EditText) a.formLayout.findViewWithTag(tag);
    }

    @Test
    public void addsItemWithCameraPhotoAndStockRow() throws Exception {
        AddItemActivity a = Robolectric.buildActivity(AddItemActivity.class).setup().get();
        // A new form starts with one stock row whose spec field, tag 3000, already holds default
        // text.
        assertEquals("默认型号", field(a, 3000).getText().toString());
        a.titleEdit.setText("竹筷十双");
        // Commit is pressed at each stage to show the checks run in order: images first, then
        // category, then price, each stopping with its own toast.
        TestSupport.click(a.commitButton);
        assertEquals("请至少添加一张商品图片", TestSupport.toastText());

        a.onItemClick(a.gridView, null, 0, 0); // the add cell: album or camera
        AddOrEditItemActivityV3Test.clickText(a.dialog.getWindow().getDecorView(), "拍摄一张图片");
        // The camera intent names a file through EXTRA_OUTPUT. The test writes a real JPEG there,
        // then reports success for request 31415 with a null intent, so the activity must read the
        // photo from that file.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(new File(AddOrEditItemActivityV3Test.photos(1).get(0).getPath()).toPath(), shot.toPath());
        a.onActivityResult(31415, Activity.RESULT_OK, null);
        // The upload finishes later, so the test polls until the single image reaches status 2.
        TestSupport.waitUntil(() -> a.imageList.size() == 1 && a.imageList.get(0).status == 2);

        TestSupport.click(a.commitButton);
        assertEquals("请选择商品类目", TestSupport.toastText());
        // Category comes back as request 1 with cid and name extras; the name is shown in the
        // label and the cid is what the server stores.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("cid", "2").putExtra("name", "家居"));
        assertEquals("家居", a.categoryDescLabel.getText().toString());
        TestSupport.click(a.commitButton);
        assertEquals("请填写商品价格", TestSupport.toastText());
        // Prices are saved in hundredths: 19.9 becomes 1990, as checked below.
        field(a, 4000).setText("19.9");
        field(a, 5000).setText("40");
        TestSupport.click(a.commitButton);
        TestSupport.waitUntil(a::isFinishing);
        Intent finish = shadowOf(a).getNextStartedActivity();
        assertEquals(AddItemFinishActivity.class.getName(), finish.getComponent().getClassName());
        Iteminfo saved = AddOrEditItemActivityV3Test.serverItem(a, finish.getStringExtra("itemid"));
        assertEquals("竹筷十双", saved.title);
        // With one photo, logolist is just that photo's URL, with no separator.
        assertEquals(a.imageList.get(0).url, saved.logolist);
        assertEquals(Long.valueOf(1990), saved.stocklist.get(0).price);
        assertEquals("2", saved.cid);
    }

    @Test
    public void editsAndDeletesAnItem() {
        Intent intent = new Intent().putExtra("itemid", "20002");
        AddItemActivity a = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        // The item loads asynchronously, so nothing is read until itemInfo is set.
        TestSupport.waitUntil(() -> a.itemInfo != null);
        assertEquals("纯棉亚麻抱枕套", a.titleEdit.getText().toString());
        // In edit mode the save button carries the delete label; pressing it later deletes the
        // item.
        assertEquals("删除商品", a.saveButton.getText().toString());
        a.titleEdit.setText("亚麻抱枕套");
        field(a, 4000).setText("88");
        TestSupport.click(a.commitButton);
        TestSupport.waitUntil(a::isFinishing);
        assertEquals("商品修改成功", TestSupport.toastText());
        Iteminfo saved = AddOrEditItemActivityV3Test.serverItem(a, "20002");
        assertEquals("亚麻抱枕套", saved.title);
        assertEquals(Long.valueOf(8800), saved.stocklist.get(0).price);
        // Shipping was not touched, so the stored 600 must survive the edit unchanged, while price
        // 88 is saved as 8800.
        assertEquals(600, saved.shipprice);

        // A second activity on the same id loads the edited item again and deletes it once the
        // confirm dialog's positive button is pressed.
        AddItemActivity b = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> b.itemInfo != null);
        TestSupport.click(b.saveButton);
        TestSupport.click(((AppAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitUntil(b::isFinishing);
        assertEquals("删除商品成功", TestSupport.toastText());
        assertEquals(-3, shadowOf(b).getResultCode());
    }

    @Test
    public void rowAddedAfterRemovingAnEarlierOneHasItsOwnFields() {
        AddItemActivity a = Robolectric.buildActivity(AddItemActivity.class).setup().get();
        a.addBlankRow();
        a.addBlankRow();
        // Two blank rows are added and the first row is removed. The next row must then take
        // suffix 3003 rather than reuse a freed number, so that its fields do not share tags with
        // an existing row.
        a.formLayout.findViewWithTag(2000).performClick(); // removes the first row
        a.addBlankRow();
        assertNotNull(field(a, 3003));
    }

    @Test
    public void albumPhotosAreAddedOnTheUiThreadAndUploaded() throws Exception {
        AddItemActivity a = Robolectric.buildActivity(AddItemActivity.class).setup().get();
        File photo = new File(AddOrEditItemActivityV3Test.photos(1).get(0).getPath());
        // Album results arrive as request 22 with a list of File objects. The size is checked
        // before any wait, so the image must be added during onActivityResult itself, with only
        // the upload left to finish.
        a.onActivityResult(22, Activity.RESULT_OK, new Intent().putExtra("photos", new ArrayList<>(Arrays.asList(photo))));
        assertEquals(1, a.imageList.size());
        TestSupport.waitUntil(() -> a.imageList.get(0).status == 2);
    }
}
