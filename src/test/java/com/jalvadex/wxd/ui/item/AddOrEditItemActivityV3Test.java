/*
 * Covers the V3 add-or-edit item screen against the stub server. It tests picking photos from the
 * album or camera, cropping, uploading, retrying and reordering them, filling stock rows, category
 * and region, publishing, and the validation messages. Results from other screens are fed straight
 * into onActivityResult with the request codes the activity started them with, after started or
 * the shadow's queue confirms which screen was launched. The static helpers here build sample
 * photos, open the screen, find and fill stock fields, and read items back from the server;
 * AddItemActivityTest and EditItemTest reuse them.
 */
package com.jalvadex.wxd.ui.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ca.laplanete.mobile.pageddragdropgrid.PagedDragDropGrid;

import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.item.ItemInfoCallback;
import com.jalvadex.wxd.base.task.item.ItemInfoTask;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;
import com.jalvadex.wxd.ui.item.cache.ImageItem;
import com.jalvadex.wxd.ui.location.LocationActivity;
import com.jalvadex.wxd.ui.location.model.RegionInfo;
import com.jalvadex.wxd.ui.photopicker.CropImageActivity;
import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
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

@RunWith(RobolectricTestRunner.class)
public class AddOrEditItemActivityV3Test {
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
     * Writes n distinct 40 by 40 JPEG files to temporary storage and wraps each path in a
     * PhotoItem; n of 0 gives an empty list. The fill adds 0x3f per index to the low (blue) byte
     * of opaque black, so photo 0 is 0xff000000 and photo 1 is 0xff00003f; from index 5 on, the
     * sum carries into the green byte.
     */
    static ArrayList<PhotoItem> photos(int n) throws Exception {
        ArrayList<PhotoItem> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("photo", ".jpg");
            Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xff000000 + i * 0x3f);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            list.add(new PhotoItem(f.getAbsolutePath()));
        }
        return list;
    }

    static AddOrEditItemActivityV3 open(Intent intent) {
        AddOrEditItemActivityV3 a = Robolectric.buildActivity(AddOrEditItemActivityV3.class, intent).setup().get();
        // Runs main-looper tasks due within the next 300 ms, so any work queued in that window has
        // run before the test reads views.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return a;
    }

    /** Clicks the view under root that shows the text. */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. The
        // first match is clicked, and no match fails with an index error.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        TestSupport.click(found.get(0));
    }

    static EditText stockField(AddOrEditItemActivityV3 a, int row, int id) {
        // The row index is a child position in the stock list, so rows must already exist; the id
        // is looked up only inside that row.
        return ViewFinder.find(a.add_item_category_list.getChildAt(row), id);
    }

    static void fillStock(AddOrEditItemActivityV3 a, int row, String attr, String price, String num) {
        stockField(a, row, R.id.attrEditView).setText(attr);
        stockField(a, row, R.id.priceEditView).setText(price);
        stockField(a, row, R.id.stocknumEditView).setText(num);
    }

    static Intent started(Activity a, Class<?> type) {
        // Takes the next started intent off the shadow's queue, so two calls check two successive
        // starts.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Item info as the server now holds it, read through the app's ItemInfoTask. */
    static Iteminfo serverItem(Activity a, String itemid) {
        // A one-element array holds the result because the anonymous callback can only write
        // through an effectively final reference. The test then polls until the callback has run.
        Iteminfo[] info = new Iteminfo[1];
        new ItemInfoTask(a, itemid, false).executeWithListener(new ItemInfoCallback() {
            @Override
            public void onItemInfo(Iteminfo value) {
                info[0] = value;
            }
        });
        TestSupport.waitUntil(() -> info[0] != null);
        return info[0];
    }

    @Test
    public void createItemWithAlbumPhotosStocksCategoryAndRegion() throws Exception {
        AddOrEditItemActivityV3 a = open(new Intent());
        assertEquals("商品添加", ((TextView) a.findViewById(R.id.top_title)).getText().toString());

        // album: picker (22), crop (33), then compressed and uploaded one by one
        TestSupport.click(a.add_item_image_selector.getChildAt(0).findViewById(R.id.add_item_image_image));
        clickText(a.photoDialog.getWindow().getDecorView(), "从相册选择图片");
        Intent picker = started(a, PhotoPickerActivity.class);
        // The picker is limited to five photos, the same count the drag test divides the grid
        // width by.
        assertEquals(5, picker.getIntExtra("key_max", 0));
        ArrayList<PhotoItem> picked = photos(2);
        a.onActivityResult(22, Activity.RESULT_OK, new Intent().putExtra("photos", picked));
        // The crop screen is handed the picked list unchanged, before its own result (33) is fed
        // back.
        assertEquals(picked, started(a, CropImageActivity.class).getSerializableExtra("data"));
        a.onActivityResult(33, Activity.RESULT_OK, new Intent().putExtra("photos", picked));
        TestSupport.waitUntil(() -> a.images.size() == 2 && a.images.get(0).status == 2 && a.images.get(1).status == 2);
        String first = a.images.get(0).url, second = a.images.get(1).url;
        assertTrue(first.startsWith(ApiServer.HOST + "/img/up"));
        // Each URL is reduced to its digits, the first nine are dropped, and the rest are compared
        // as numbers. The second photo's URL must therefore carry a larger number than the
        // first's, matching upload order.
        assertTrue(Long.parseLong(second.replaceAll("\\D", "").substring(9)) > Long.parseLong(first.replaceAll("\\D", "").substring(9)));

        a.add_item_edit_title.setText("青花茶杯");
        a.add_item_edit_desc.setText("手工拉坯");
        a.add_item_edit_ship.setText("8");
        TestSupport.click(a.add_item_button_add_category); // the lone price row becomes a spec row
        TestSupport.click(a.add_item_button_add_category);
        // The looper is run before the rows are counted so any queued work from the two clicks is
        // done.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(2, a.add_item_category_list.getChildCount());
        fillStock(a, 0, "大号", "12.5", "3");
        fillStock(a, 1, "小号", "9", "7");

        TestSupport.click(a.add_item_button_change_category);
        Intent pick = started(a, CategoryActivity.class);
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, pick).setup().get();
        TestSupport.waitUntil(() -> categories.category_list_view.getAdapter() != null);
        // Position 2 in the category list is expected to return the name checked here and cid 3 on
        // the saved item.
        shadowOf(categories.category_list_view).performItemClick(2);
        assertEquals("餐具", shadowOf(categories).getResultIntent().getStringExtra("name"));
        a.onActivityResult(1, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        assertEquals("餐具", a.add_item_label_category_desc.getText().toString());

        TestSupport.click(a.list_address_layout_but);
        started(a, LocationActivity.class);
        RegionInfo region = new RegionInfo();
        region.parentId = "44";
        region.regionId = "4403";
        region.regionName = "深圳市";
        // Region comes back as request 44 with a RegionInfo in the data extra; its name is what
        // the label shows.
        a.onActivityResult(44, Activity.RESULT_OK, new Intent().putExtra("data", region));
        assertEquals("深圳市", a.add_item_label_address_edit.getText().toString());
        a.add_item_repair.setChecked(true);

        TestSupport.click(a.findViewById(R.id.top_button_right));
        TestSupport.waitUntil(a::isFinishing);
        assertEquals(-3, shadowOf(a).getResultCode());
        Intent finish = started(a, AddItemFinishActivity.class);
        assertEquals("青花茶杯", finish.getStringExtra("title"));
        assertEquals(first, finish.getStringExtra("imgurl"));
        Iteminfo saved = serverItem(a, finish.getStringExtra("itemid"));
        // Photos are joined with a bar in grid order. Money is saved in hundredths: shipping 8
        // becomes 800 and price 12.5 becomes 1250.
        assertEquals(first + "|" + second, saved.logolist);
        assertEquals("手工拉坯", saved.desc);
        assertEquals(800, saved.shipprice);
        assertEquals("3", saved.cid);
        assertEquals(1, saved.repair);
        // Invoice was never set, so it stays 0, while the checked repair box saves as 1.
        assertEquals(0, saved.invoice);
        assertEquals("大号", saved.stocklist.get(0).stockattr);
        assertEquals(Long.valueOf(1250), saved.stocklist.get(0).price);
        assertEquals(Long.valueOf(7), saved.stocklist.get(1).stocknum);

        // The finish screen is built from the exact intent the form started, so those extras drive
        // its labels and share grid.
        AddItemFinishActivity done = Robolectric.buildActivity(AddItemFinishActivity.class, finish).setup().get();
        assertEquals("预览", ((TextView) done.findViewById(R.id.tv_action_0)).getText().toString());
        assertEquals("继续添加", ((TextView) done.findViewById(R.id.tv_action_1)).getText().toString());
        assertTrue(((android.widget.GridView) done.findViewById(R.id.share_grid_view)).getAdapter().getCount() > 0);
        TestSupport.click(done.findViewById(R.id.tv_action_1)); // 继续添加: a new empty form
        assertEquals(null, started(done, AddOrEditItemActivityV3.class).getStringExtra("itemid"));
        assertTrue(done.isFinishing());
    }

    @Test
    public void photoGridCameraRecropRetryDeleteAndReorder() throws Exception {
        AddOrEditItemActivityV3 a = open(new Intent());
        TestSupport.click(a.add_item_image_selector.getChildAt(0).findViewById(R.id.add_item_image_image));
        clickText(a.photoDialog.getWindow().getDecorView(), "拍摄一张图片");
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        java.nio.file.Files.copy(new File(photos(1).get(0).getPath()).toPath(), shot.toPath());
        // The camera reports success with no intent, so the activity has to read the photo from
        // the output file written just above.
        a.onActivityResult(31415, Activity.RESULT_OK, null);
        // The crop screen is not started within onActivityResult itself, so the test polls until a
        // started-for-result entry appears.
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(33, crop.requestCode);
        ArrayList<PhotoItem> shots = (ArrayList<PhotoItem>) crop.intent.getSerializableExtra("data");

        ApiServer.stop(); // the first upload fails: the photo shows as failed, a tap uploads it again
        a.onActivityResult(33, Activity.RESULT_OK, new Intent().putExtra("photos", shots));
        // Status 3 is what the failed upload leaves, and the cell then shows its status badge.
        TestSupport.waitUntil(() -> a.images.size() == 1 && a.images.get(0).status == 3);
        View cell0 = a.add_item_image_selector.getChildAt(0);
        assertEquals(View.VISIBLE, cell0.findViewById(R.id.add_item_image_status).getVisibility());
        ApiServer.start();
        // The server is started and signed in again before the tap, so the retried upload can
        // reach status 2.
        TestSupport.signIn();
        TestSupport.click(cell0.findViewById(R.id.add_item_image_image));
        TestSupport.waitUntil(() -> a.images.get(0).status == 2);
        String cameraUrl = a.images.get(0).url;

        // tapping an uploaded photo crops it again (99) and replaces it in place
        TestSupport.click(cell0.findViewById(R.id.add_item_image_image));
        ShadowActivity.IntentForResult recrop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(99, recrop.requestCode);
        a.onActivityResult(99, Activity.RESULT_OK, new Intent().putExtra("photos", photos(1)));
        // The wait needs both a finished upload and a URL different from the camera photo's, which
        // shows the cell was replaced rather than left as it was.
        TestSupport.waitUntil(() -> a.images.get(0).status == 2 && !cameraUrl.equals(a.images.get(0).url));
        assertEquals(1, a.images.size());

        // Two more album photos through the crop result are appended after the first, giving
        // three.
        a.onActivityResult(33, Activity.RESULT_OK, new Intent().putExtra("photos", photos(2)));
        TestSupport.waitUntil(() -> a.images.size() == 3 && a.images.get(2).status == 2);
        ImageItem second = a.images.get(1);

        // long press starts the drag; dropping one cell to the left swaps the photos
        PagedDragDropGrid grid = a.add_item_image_selector;
        // The grid is taken to hold five cells per row. For a width of 500 each cell is 100 wide:
        // the press lands at x 150, the centre of cell 1, and the move and release at x 50, the
        // centre of cell 0, all at y 50 in the first row.
        int cell = grid.getWidth() / 5;
        grid.getChildAt(1).findViewById(R.id.add_item_image_image).performLongClick();
        // The down event goes through onInterceptTouchEvent first, as a parent view would receive
        // it; the move and up events then go to onTouchEvent.
        grid.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell * 1.5f, cell / 2f, 0));
        grid.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, cell * 0.5f, cell / 2f, 0));
        grid.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell * 0.5f, cell / 2f, 0));
        assertEquals(second, a.images.get(0));

        View close = null; // the X now tagged 0 (dragging moved the cells among the grid's children)
        for (int i = 0; i < grid.getChildCount(); i++) {
            View x = grid.getChildAt(i).findViewById(R.id.add_item_image_close);
            // Keeps the last close button whose tag equals Integer 0. Since the swap put second at
            // index 0, deleting through it must remove second.
            close = Integer.valueOf(0).equals(x.getTag()) ? x : close;
        }
        TestSupport.click(close);
        TestSupport.click(((AppAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(2, a.images.size());
        assertFalse(a.images.contains(second));
    }

    /**
     * Returns the tip's text only while it is visible and null when it is hidden, so a hidden tip
     * and an empty one can be told apart.
     */
    static String tip(AddOrEditItemActivityV3 a, int row, int id) {
        TextView tip = ViewFinder.find(a.add_item_category_list.getChildAt(row), id);
        return tip.getVisibility() == View.VISIBLE ? tip.getText().toString() : null;
    }

    static void publish(AddOrEditItemActivityV3 a) {
        TestSupport.click(a.findViewById(R.id.top_button_right));
        // Error labels and tips are read right after this, so the looper is run first to let the
        // click's queued work finish.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void eachRuleRefusesBadInputWithItsMessage() throws Exception {
        AddOrEditItemActivityV3 a = open(new Intent());
        // A shipping value of 1000 is rejected, so the first publish shows that error alongside
        // the errors for the empty form.
        a.add_item_edit_ship.setText("1000");
        publish(a);
        assertEquals("老板，您忘记上图了", a.add_item_err_img.getText().toString());
        assertEquals("至少起个名字吧", a.add_item_err_title.getText().toString());
        assertEquals("运费须小于1000元", a.add_item_err_ship.getText().toString());
        assertEquals("老板，出个价吧", tip(a, 0, R.id.priceTipTextView));
        assertEquals("记得填写库存哦", tip(a, 0, R.id.stocknumTipTextView));

        // Thirty characters are accepted; appending a thirty-first is refused with a toast, and
        // the length stays 30.
        a.add_item_edit_title.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十");
        a.add_item_edit_title.append("多");
        assertEquals("标题最长30个字符", TestSupport.toastText());
        assertEquals(30, a.add_item_edit_title.length());
        // An over-limit price is refused as it is typed, with a toast, and the field is emptied; a
        // zero stock is likewise refused with its own toast.
        stockField(a, 0, R.id.priceEditView).setText("100000");
        assertEquals("价格必须小于100000元", TestSupport.toastText());
        assertEquals("", stockField(a, 0, R.id.priceEditView).getText().toString());
        stockField(a, 0, R.id.stocknumEditView).setText("0");
        assertEquals("库存必须大于0", TestSupport.toastText());

        // Two clicks turn the lone row into a spec row and add a second one. With spec rows, the
        // empty attribute and the zero price each get their own tip on publish.
        TestSupport.click(a.add_item_button_add_category);
        TestSupport.click(a.add_item_button_add_category);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        fillStock(a, 0, "", "0", "5");
        publish(a);
        assertEquals("要说明规格哦，比如大小、颜色", tip(a, 0, R.id.attrTipTextView));
        assertEquals("价格必须大于0元", tip(a, 0, R.id.priceTipTextView));

        // fields right, but a photo whose upload failed stops the save
        fillStock(a, 0, "大号", "5", "5");
        TestSupport.click(ViewFinder.find(a.add_item_category_list.getChildAt(1), R.id.editBtn));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Shipping 999 is under the limit, and the server is stopped so that the single photo's
        // upload ends at status 3.
        a.add_item_edit_ship.setText("999");
        ApiServer.stop();
        a.onActivityResult(33, Activity.RESULT_OK, new Intent().putExtra("photos", photos(1)));
        TestSupport.waitUntil(() -> a.images.size() == 1 && a.images.get(0).status == 3);
        publish(a);
        // With every field valid, the failed photo alone blocks publishing: the toast shows, the
        // field errors stay hidden, and the screen stays open.
        assertEquals("图片上传失败，请先上传图片", TestSupport.toastText());
        assertEquals(View.GONE, a.add_item_err_title.getVisibility());
        assertEquals(View.GONE, a.add_item_err_ship.getVisibility());
        assertFalse(a.isFinishing());
    }
}
