package com.jalvadex.wxd.ui.findmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.note.model.ShopkeeperNote;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.photopicker.CropImageActivity;
import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteEditorActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.resetShared();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    static NoteEditorActivity open(Intent intent) {
        NoteEditorActivity editor = Robolectric.buildActivity(NoteEditorActivity.class, intent).setup().get();
        // Lets work the editor posts during creation run before the test touches it.
        TestSupport.waitUntil(() -> true);
        return editor;
    }

    /** Opens the editor the way a note link does (wxd://jump/note/modifynote?id=...). */
    static NoteEditorActivity openNote(String id) {
        // A bare Activity serves as the caller, so the intent the jump starts can be read back and
        // used to build the editor.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(UrlJumper.open(caller, "wxd://jump/note/modifynote?id=" + id));
        return open(shadowOf(caller).getNextStartedActivity());
    }

    /** Small JPEG files as the photo picker hands them over. */
    static ArrayList<PhotoItem> photos(int n) throws Exception {
        ArrayList<PhotoItem> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("photo", ".jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
                android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            list.add(new PhotoItem(f.getAbsolutePath()));
        }
        return list;
    }

    static String rowTitle(NoteEditorActivity editor, int row) {
        // Each row of containerImageNoteItem holds its goods title in item_title1.
        return ((TextView) editor.containerImageNoteItem.getChildAt(row).findViewById(R.id.item_title1)).getText().toString();
    }

    /**
     * Depth-first walk of a view tree that clicks every TextView whose text matches exactly; the
     * tests use it to press photo dialog options by their label.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            TestSupport.click(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Adds goods through the pick screen the editor starts: taps the given ids (goods or proxy goods) and confirms. */
    static void addGoods(Activity editor, View addButton, String... ids) {
        TestSupport.click(addButton);
        ShadowActivity.IntentForResult start = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(InsertItemMainActivity.class.getName(), start.intent.getComponent().getClassName());
        InsertItemMainActivity pick = InsertItemMainActivityTest.open(start.intent);
        InsertGoodsFragment goods = (InsertGoodsFragment) pick.fragments.get(0);
        InsertProxyGoodsFragment proxies = (InsertProxyGoodsFragment) pick.fragments.get(1);
        TestSupport.waitUntil(() -> goods.itemAdapter.getCount() == 4 && proxies.adapter.getCount() == 3);
        for (String id : ids) {
            // Ids starting with 6 are looked up among the proxy goods, and all others among the
            // shop's own goods.
            android.widget.Adapter list = id.startsWith("6") ? proxies.adapter : goods.itemAdapter;
            InsertItemMainActivityTest.tapGoods(list, InsertItemMainActivityTest.indexOf(list, id));
        }
        TestSupport.click(pick.btnInsertItemConfirm);
        // The pick's own result code and intent are delivered to the editor as if the pick screen
        // had returned.
        shadowOf(editor).receiveResult(start.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    /** Taps 发布 and waits for the result screen; answers its note_url's did. */
    static String publish(Activity editor) {
        TestSupport.click(editor.findViewById(R.id.top_button_right));
        // Publishing completes asynchronously; on success the editor finishes with result code 101
        // and starts FindNoteResultActivity.
        TestSupport.waitUntil(editor::isFinishing);
        assertEquals(101, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getNextStartedActivity();
        assertEquals(FindNoteResultActivity.class.getName(), result.getComponent().getClassName());
        Uri note = Uri.parse(result.getStringExtra("note_url"));
        // The note URL must be config_note_detail_url with the new did and the signed-in uin as
        // userid; the did is what openNote takes.
        assertTrue(note.toString().startsWith(editor.getString(R.string.config_note_detail_url) + "?did="));
        assertEquals(AppPrefs.getUin(), note.getQueryParameter("userid"));
        return note.getQueryParameter("did");
    }

    @Test
    public void goodsNotePublishesWithLocationAndEditsThroughModify() throws Exception {
        NoteEditorActivity editor = open(new Intent().putExtra("note_type", 1));
        assertEquals("编辑爆款推荐", editor.topTitle.getText().toString());
        assertEquals("添加商品", editor.textEitorItem.getText().toString());
        editor.editTextEitorTitle.setText("春茶上新");
        editor.editTextEitorDescription.setText("明前龙井，限量五十斤");
        // 20001 is the shop's own goods and 60001 proxy goods; both rows appear in tap order.
        addGoods(editor, editor.btnAddItem, "20001", "60001");
        assertEquals(2, editor.containerImageNoteItem.getChildCount());
        assertEquals("手工青花瓷茶杯", rowTitle(editor, 0));
        assertEquals("有机红茶 250g", rowTitle(editor, 1));
        // a row opens its goods' page
        TestSupport.click(editor.containerImageNoteItem.getChildAt(1).findViewById(R.id.previewLayout));
        Intent preview = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(WebTopZActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getExtras().toString(), preview.getExtras().toString().contains(ApiServer.HOST + "/h5/item/60001"));

        String id = publish(editor);
        // Publishing records the location the editor fetched, the same values getLoc reports on
        // the discovery tab.
        assertEquals("114057868", editor.longitude);
        assertEquals("22543099", editor.latitude);

        // the note opens for editing with its title, text and goods, and publishing modifies it
        for (com.google.gson.JsonElement item : TestSupport.serverData().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("itemid").getAsString().equals("20001")) {
                item.getAsJsonObject().getAsJsonArray("stocklist").get(0).getAsJsonObject().addProperty("price", 3950);
            }
        }
        NoteEditorActivity edit = openNote(id);
        TestSupport.waitUntil(() -> edit.containerImageNoteItem.getChildCount() == 2);
        assertEquals("39.50", ((TextView) edit.containerImageNoteItem.getChildAt(0).findViewById(R.id.text_item_price)).getText().toString());
        assertEquals("春茶上新", edit.editTextEitorTitle.getText().toString());
        assertEquals("明前龙井，限量五十斤", edit.editTextEitorDescription.getText().toString());
        assertEquals("有机红茶 250g", rowTitle(edit, 1));
        // Deleting row 0 removes 20001; republishing returns the same did, so the note is modified
        // rather than created.
        TestSupport.click(edit.containerImageNoteItem.getChildAt(0).findViewById(R.id.btn_delete));
        edit.editTextEitorTitle.setText("春茶上新（第二批）");
        assertEquals(id, publish(edit));

        NoteEditorActivity again = openNote(id);
        TestSupport.waitUntil(() -> again.containerImageNoteItem.getChildCount() == 1);
        assertEquals("春茶上新（第二批）", again.editTextEitorTitle.getText().toString());
        assertEquals("有机红茶 250g", rowTitle(again, 0));
    }

    @Test
    public void previewAfterRemovingAnEarlierRowOpensThatRowsGoods() {
        NoteEditorActivity editor = open(new Intent().putExtra("note_type", 1));
        addGoods(editor, editor.btnAddItem, "20001", "60001");
        TestSupport.click(editor.containerImageNoteItem.getChildAt(0).findViewById(R.id.btn_delete));
        TestSupport.click(editor.containerImageNoteItem.getChildAt(0).findViewById(R.id.previewLayout));
        Intent preview = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertTrue(preview.getExtras().toString(), preview.getExtras().toString().contains(ApiServer.HOST + "/h5/item/60001"));
    }

    @Test
    public void imageNoteFromAlbumAndCameraUploadsThenPublishes() throws Exception {
        NoteEditorActivity editor = open(new Intent().putExtra("note_type", 2));
        assertEquals("编辑店长唠叨", editor.topTitle.getText().toString());

        TestSupport.click(editor.btnAddItem);
        // The album option starts PhotoPickerActivity with key_max 6; the picked photos go through
        // CropImageActivity before they join imageFiles.
        clickText(editor.photoDialog.getWindow().getDecorView(), "从相册选择图片");
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(6, picker.intent.getIntExtra("key_max", 0));
        ArrayList<PhotoItem> picked = photos(2);
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("photos", picked));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("photos", picked));
        // The images are added asynchronously, so the test waits on imageFiles.
        TestSupport.waitUntil(() -> editor.imageFiles.size() == 2);
        assertEquals(2, editor.containerImageNoteItem.getChildCount());

        TestSupport.click(editor.btnAddItem);
        clickText(editor.photoDialog.getWindow().getDecorView(), "拍摄一张图片");
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names a file in EXTRA_OUTPUT; the test writes a JPEG there itself,
        // then returns RESULT_OK with no data.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        java.nio.file.Files.copy(new File(photos(1).get(0).getPath()).toPath(), shot.toPath());
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        // The crop step starts only after the shot is handled, so the test waits for it; the
        // camera crop uses request code 33, and its data extra is passed back as the photos.
        TestSupport.waitUntil(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(33, crop.requestCode);
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("photos", crop.intent.getSerializableExtra("data")));
        TestSupport.waitUntil(() -> editor.imageFiles.size() == 3);

        // a row's delete takes its picture out
        TestSupport.click(editor.containerImageNoteItem.getChildAt(1).findViewById(R.id.btn_delete));
        assertEquals(2, editor.imageFiles.size());
        assertEquals(2, editor.containerImageNoteItem.getChildCount());

        editor.editTextEitorTitle.setText("开店第一年");
        // Publishing uploads the two remaining files, keeps their server URLs under /img/up in
        // imageUrls and empties imageFiles.
        publish(editor);
        assertEquals(2, editor.imageUrls.size());
        assertTrue(editor.imageUrls.get(0), editor.imageUrls.get(0).startsWith(ApiServer.HOST + "/img/up"));
        assertEquals(0, editor.imageFiles.size());
    }

    @Test
    public void activityNotePublishesTheActivityLinkWithoutItsQuery() {
        NoteEditorActivity editor = open(new Intent().putExtra("note_type", 3));
        editor.editTextEitorTitle.setText("春茶节");
        TestSupport.click(editor.btnAddItem);
        ShadowActivity.IntentForResult start = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(3, start.intent.getIntExtra("note_type", 0));
        InsertItemMainActivity pick = InsertItemMainActivityTest.open(start.intent);
        TestSupport.waitUntil(() -> pick.activitiesAdapter.getCount() == 2);
        InsertItemMainActivityTest.tap(pick.activitiesAdapter, 0, 0, R.id.item_insert_activities_checkbox);
        TestSupport.click(pick.btnInsertItemConfirm);
        shadowOf(editor).receiveResult(start.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals(1, editor.activities.size());
        // The picked activity's link carries ?from=app while in the editor; after publishing and
        // reopening it comes back without the query.
        assertEquals(ApiServer.HOST + "/h5/sale/70001?from=app", editor.activities.get(0).getUrl());

        NoteEditorActivity edit = openNote(publish(editor));
        TestSupport.waitUntil(() -> edit.activities.size() == 1);
        assertEquals("编辑精品活动", edit.topTitle.getText().toString());
        assertEquals(ApiServer.HOST + "/h5/sale/70001", edit.activities.get(0).getUrl());
    }

    @Test
    public void rulesForTitleDescriptionAndItems() {
        NoteEditorActivity editor = open(new Intent().putExtra("note_type", 1));
        // An empty title is reported first; once a title exists, the missing goods are reported.
        TestSupport.click(editor.topButtonRight);
        assertEquals("请输入1-48个字符", ShadowToast.getTextOfLatestToast());
        editor.editTextEitorTitle.setText("标");
        TestSupport.click(editor.topButtonRight);
        assertEquals("请插入商品", ShadowToast.getTextOfLatestToast());

        // A 48-character title is built; appending one more character is refused, the text stays
        // at 48 and a toast names the limit. The description works the same way at 8000.
        String title48 = new String(new char[48]).replace('\0', '标');
        editor.editTextEitorTitle.setText(title48);
        editor.editTextEitorTitle.append("题");
        assertEquals(title48, editor.editTextEitorTitle.getText().toString());
        assertEquals("标题最长48个字符", TestSupport.toastText());
        String desc8000 = new String(new char[8000]).replace('\0', '述');
        editor.editTextEitorDescription.setText(desc8000);
        editor.editTextEitorDescription.append("多");
        assertEquals(8000, editor.editTextEitorDescription.length());
        assertEquals("描述最长8000个字符", TestSupport.toastText());

        // six goods at most: with six chosen the picker may add none
        ArrayList<Object> six = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            six.add(InsertItemMainActivityTest.item("1000" + i));
        }
        // showItems with six goods leaves no room, so the pick screen is started with remain_size
        // 0.
        editor.showItems(six);
        TestSupport.click(editor.btnAddItem);
        assertEquals(0, shadowOf(editor).getNextStartedActivityForResult().intent.getIntExtra("remain_size", -1));

        // leaving with something written asks first
        editor.onBackPressed();
        AppAlertDialog ask = (AppAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(editor.isFinishing());
        // Confirming the positive button leaves the editor.
        TestSupport.click(ask.getButton(AppAlertDialog.BUTTON_POSITIVE));
        assertTrue(editor.isFinishing());

        NoteEditorActivity activity = open(new Intent().putExtra("note_type", 3));
        assertEquals("编辑精品活动", activity.topTitle.getText().toString());
        activity.editTextEitorTitle.setText("店庆");
        TestSupport.click(activity.topButtonRight);
        assertEquals("请插入活动", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed(); // nothing chosen, but a title: asks
        assertFalse(activity.isFinishing());
        // With neither a title nor anything chosen, back leaves at once.
        activity.editTextEitorTitle.setText("");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        NoteEditorActivity images = open(new Intent().putExtra("note_type", 2));
        images.editTextEitorTitle.setText("唠叨");
        // An image note needs at least one picture.
        TestSupport.click(images.topButtonRight);
        assertEquals("请插入图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedPublishKeepsADraftThatPublishesLater() throws Exception {
        NoteEditorActivity editor = open(new Intent().putExtra("note_type", 1));
        editor.editTextEitorTitle.setText("周末特惠");
        addGoods(editor, editor.btnAddItem, "20002");
        // With the server stopped, publishing fails with a network toast, keeps the editor open
        // and saves the note as a draft with id draft under the per-uin unpublished key.
        ApiServer.stop();
        TestSupport.click(editor.topButtonRight);
        TestSupport.waitUntil(() -> ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin()) != null);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        ShopkeeperNote draft = (ShopkeeperNote) ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin());
        assertEquals("draft", draft.getId());
        assertEquals("周末特惠", draft.getTitle());

        ApiServer.start();
        TestSupport.signIn();
        // A draft reopens through the same modifynote link with id draft; publishing it succeeds
        // and deletes the stored draft.
        NoteEditorActivity reopened = openNote("draft");
        TestSupport.waitUntil(() -> reopened.containerImageNoteItem.getChildCount() == 1);
        assertEquals("周末特惠", reopened.editTextEitorTitle.getText().toString());
        assertEquals("纯棉亚麻抱枕套", rowTitle(reopened, 0));
        publish(reopened);
        assertNull(ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin()));
    }
}
