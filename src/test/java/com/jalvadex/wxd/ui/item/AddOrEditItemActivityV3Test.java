package com.jalvadex.wxd.ui.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.item.ItemInfoCallback;
import com.jalvadex.wxd.base.task.item.ItemInfoTask;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddOrEditItemActivityV3Test {
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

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
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return a;
    }

    /** Clicks the view under root that shows the text. */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        TestSupport.click(found.get(0));
    }

    static EditText stockField(AddOrEditItemActivityV3 a, int row, int id) {
        return ViewFinder.find(a.add_item_category_list.getChildAt(row), id);
    }

    static void fillStock(AddOrEditItemActivityV3 a, int row, String attr, String price, String num) {
        stockField(a, row, R.id.attrEditView).setText(attr);
        stockField(a, row, R.id.priceEditView).setText(price);
        stockField(a, row, R.id.stocknumEditView).setText(num);
    }

    static Intent started(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Item info as the server now holds it, read through the app's ItemInfoTask. */
    static Iteminfo serverItem(Activity a, String itemid) {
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
        assertEquals(5, picker.getIntExtra("key_max", 0));
        ArrayList<PhotoItem> picked = photos(2);
        a.onActivityResult(22, Activity.RESULT_OK, new Intent().putExtra("photos", picked));
        assertEquals(picked, started(a, CropImageActivity.class).getSerializableExtra("data"));
        a.onActivityResult(33, Activity.RESULT_OK, new Intent().putExtra("photos", picked));
        TestSupport.waitUntil(() -> a.images.size() == 2 && a.images.get(0).status == 2 && a.images.get(1).status == 2);
        String first = a.images.get(0).url, second = a.images.get(1).url;
        assertTrue(first.startsWith(ApiServer.HOST + "/img/up"));
        assertTrue(Long.parseLong(second.replaceAll("\\D", "").substring(9)) > Long.parseLong(first.replaceAll("\\D", "").substring(9)));

        a.add_item_edit_title.setText("青花茶杯");
        a.add_item_edit_desc.setText("手工拉坯");
        a.add_item_edit_ship.setText("8");
        TestSupport.click(a.add_item_button_add_category); // the lone price row becomes a spec row
        TestSupport.click(a.add_item_button_add_category);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(2, a.add_item_category_list.getChildCount());
        fillStock(a, 0, "大号", "12.5", "3");
        fillStock(a, 1, "小号", "9", "7");

        TestSupport.click(a.add_item_button_change_category);
        Intent pick = started(a, CategoryActivity.class);
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, pick).setup().get();
        TestSupport.waitUntil(() -> categories.category_list_view.getAdapter() != null);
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
        assertEquals(first + "|" + second, saved.logolist);
        assertEquals("手工拉坯", saved.desc);
        assertEquals(800, saved.shipprice);
        assertEquals("3", saved.cid);
        assertEquals(1, saved.repair);
        assertEquals(0, saved.invoice);
        assertEquals("大号", saved.stocklist.get(0).stockattr);
        assertEquals(Long.valueOf(1250), saved.stocklist.get(0).price);
        assertEquals(Long.valueOf(7), saved.stocklist.get(1).stocknum);

        AddItemFinishActivity done = Robolectric.buildActivity(AddItemFinishActivity.class, finish).setup().get();
        assertEquals("预览", ((TextView) done.findViewById(R.id.tv_action_0)).getText().toString());
        assertEquals("继续添加", ((TextView) done.findViewById(R.id.tv_action_1)).getText().toString());
        assertTrue(((android.widget.GridView) done.findViewById(R.id.share_grid_view)).getAdapter().getCount() > 0);
    }
}
