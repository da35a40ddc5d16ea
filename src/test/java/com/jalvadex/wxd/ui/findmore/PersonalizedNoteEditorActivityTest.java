/*
 * Exercises the personalized note editor and the market goods picker against a local stub API
 * server, which is started and signed into before each test and stopped after it. One test walks
 * the publish checks in order (title, then description, then goods), adds goods, publishes, then
 * reopens the note by its returned id to edit and republish it. Another seeds a draft through
 * ObjectFileStore and checks that it loads. A third stops the server during publish to check that
 * a draft is kept and that leaving asks first. The last covers the market list's error view, its
 * retry and its cap of six goods.
 */
package com.jalvadex.wxd.ui.findmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.note.model.Goods;
import com.jalvadex.wxd.base.task.note.model.NoteContent;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;
import com.jalvadex.wxd.base.task.note.model.ShopkeeperNote;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The personalized editor (with recruit notes) and the market goods list; nothing in the app opens them yet. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizedNoteEditorActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Builds and fully sets up the editor from the intent. In these tests, note_type starts a new
     * note of that type, and note_id with note_status loads an existing one: a published note with
     * status 3, the stored draft with id "draft" and status 2.
     */
    static PersonalizedNoteEditorActivity open(Intent intent) {
        return Robolectric.buildActivity(PersonalizedNoteEditorActivity.class, intent).setup().get();
    }

    @Test
    public void goodsNoteNeedsTitleTextAndGoodsThenPublishesAndEdits() {
        // Note type 4 is the recruit variant, with its own title and add-button label. Its add
        // button passes type 4 on to the picker it starts.
        PersonalizedNoteEditorActivity recruit = open(new Intent().putExtra("note_type", 4));
        assertEquals("写招募", recruit.topTitle.getText().toString());
        assertEquals("添加分销商品", recruit.textEitorItem.getText().toString());
        TestSupport.click(recruit.btnAddItem);
        assertEquals(4, shadowOf(recruit).getNextStartedActivityForResult().intent.getIntExtra("note_type", 0));

        PersonalizedNoteEditorActivity editor = open(new Intent().putExtra("note_type", 1));
        assertEquals("编辑爆款推荐", editor.topTitle.getText().toString());
        // Each publish tap with a missing field shows one toast and stops. Filling the fields one
        // at a time therefore reveals the checks in the order title, description, goods.
        TestSupport.click(editor.topButtonRight);
        assertEquals("标题要1~48个字符呦~", ShadowToast.getTextOfLatestToast());
        editor.editTextEitorTitle.setText("爆款茶杯");
        TestSupport.click(editor.topButtonRight);
        assertEquals("内容介绍要1~8000个字符呦~", ShadowToast.getTextOfLatestToast());
        editor.editTextEitorDescription.setText("手工拉坯，釉色温润");
        TestSupport.click(editor.topButtonRight);
        assertEquals("一定要有商品呦~", ShadowToast.getTextOfLatestToast());

        // The shared helpers from the plain editor test pick goods 20001 through the picker and
        // publish, returning the note id the server gave.
        NoteEditorActivityTest.addGoods(editor, editor.btnAddItem, "20001");
        assertEquals(1, editor.selectedItems.size());
        // the goods are tagged on the description
        assertEquals(1, editor.editTextEitorDescription.getText().getSpans(0, 20, ItemImageSpan.class).length);
        String id = NoteEditorActivityTest.publish(editor);
        assertEquals("114057868", editor.publishParamA);

        // Status 3 with the returned id reopens the published note. The goods load asynchronously,
        // so the wait checks both the count and the loaded item's title before any field is read.
        PersonalizedNoteEditorActivity edit = open(new Intent().putExtra("note_id", id).putExtra("note_status", 3));
        TestSupport.waitUntil(() -> edit.selectedItems.size() == 1 && edit.selectedItems.get(0) instanceof com.jalvadex.wxd.base.task.item.model.Item
                && "手工青花瓷茶杯".equals(((com.jalvadex.wxd.base.task.item.model.Item) edit.selectedItems.get(0)).getTitle()));
        assertEquals("爆款茶杯", edit.editTextEitorTitle.getText().toString());
        edit.editTextEitorTitle.setText("爆款茶杯二代");
        // Republishing an edited note must keep its id and not create a new note.
        assertEquals(id, NoteEditorActivityTest.publish(edit));
    }

    @Test
    public void draftWithGoodsSavedWithoutDistributionFlagOpens() {
        // The draft is stored under a key built from the signed-in uin, and the editor reads that
        // key when opened with note_id "draft". Its goods carry no isfx value, which is the case
        // this test names.
        ShopkeeperNote draft = new ShopkeeperNote();
        draft.setTitle("集市好物");
        NoteContent content = new NoteContent();
        content.setGdesc("分销商品");
        content.setTypeflag(1);
        Goods goods = new Goods();
        goods.setId("20001");
        content.setGoodsid(new java.util.ArrayList<>(java.util.Collections.singletonList(goods)));
        draft.setContent(content);
        ObjectFileStore.saveObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin(), draft);

        PersonalizedNoteEditorActivity editor = open(new Intent().putExtra("note_id", "draft").putExtra("note_status", 2));
        assertEquals("集市好物", editor.editTextEitorTitle.getText().toString());
        assertEquals("20001", ((com.jalvadex.wxd.base.task.item.model.Item) editor.selectedItems.get(0)).getItemid());
    }

    @Test
    public void failedPublishKeepsADraftAndLeavingAsksFirst() {
        PersonalizedNoteEditorActivity editor = open(new Intent().putExtra("note_type", 1));
        editor.editTextEitorTitle.setText("周末特惠");
        editor.editTextEitorDescription.setText("全场包邮");
        NoteEditorActivityTest.addGoods(editor, editor.btnAddItem, "60002");
        // Stopping the server before tapping publish makes the request fail. The note should then
        // be kept as a draft with id "draft" and its goods marked isfx "true".
        ApiServer.stop();
        TestSupport.click(editor.topButtonRight);
        // The draft is written asynchronously, so the test polls until it appears before reading
        // it.
        TestSupport.waitUntil(() -> ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin()) != null);
        ShopkeeperNote draft = (ShopkeeperNote) ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin());
        assertEquals("draft", draft.getId());
        assertEquals("true", draft.getContent().getGoodsid().get(0).getIsfx());

        // Back opens a confirm dialog instead of finishing. Only the positive button, after the
        // main looper has run, finishes the screen.
        editor.onBackPressed();
        AppAlertDialog ask = (AppAlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(editor.isFinishing());
        TestSupport.click(ask.getButton(AppAlertDialog.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void marketGoodsListPicksUpToSixAndRetriesAfterAnError() throws Exception {
        // With the server down, the first load fails, so the error view shows and the list stays
        // hidden.
        ApiServer.stop();
        InsertItemMainActivity pick = InsertItemMainActivityTest.open(1, new java.util.ArrayList<>());
        InsertMarketGoodsFragment market = new InsertMarketGoodsFragment();
        // The fragment is attached to a picker opened with type 1 and an empty selection, so taps
        // land in that activity's selectedItems and confirm label.
        pick.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commit();
        TestSupport.waitUntil(() -> market.adapter != null);
        // Advances the main looper by 30 ms so that delayed work posted by the fragment can run
        // before the polling starts.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MILLISECONDS);
        TestSupport.waitUntil(() -> market.pageDealErr.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, market.pageFindList.getVisibility());

        ApiServer.start();
        TestSupport.signIn();
        // Once the server is back, retry shows the loading view at once. The list then replaces
        // the error view after three goods load.
        TestSupport.click(market.pageDealErrBut);
        assertEquals(View.VISIBLE, market.pageDealLoading.getVisibility());
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MILLISECONDS);
        TestSupport.waitUntil(() -> market.adapter.getCount() == 3);
        assertEquals(View.VISIBLE, market.pageFindList.getVisibility());
        assertEquals(View.GONE, market.pageDealErr.getVisibility());

        // Tapping row 1 selects goods 60002, and the confirm label counts it against the cap: one
        // of six.
        assertTrue(InsertItemMainActivityTest.tapGoods(market.adapter, 1));
        assertEquals("添加（1/6）", pick.btnInsertItemConfirm.getText().toString());
        assertEquals("60002", ((ProxyItem) pick.selectedItems.get(0)).getItemid());

        java.util.List<Object> six = new java.util.ArrayList<>();
        for (int i = 0; i < 6; i++) {
            six.add(new ProxyItem());
        }
        // After the list is replaced with six blank items, the tap on the first one must be
        // refused with the six-item limit toast.
        market.setGoods(six);
        assertFalse(InsertItemMainActivityTest.tapGoods(market.adapter, 0));
        assertEquals("您最多只能添加6条哦", ShadowToast.getTextOfLatestToast());
    }
}
