/*
 * Exercises the action bar that the web screen shows under an item page, using the local API
 * server. openItemPage starts the screen with an ItemState that holds a status and an item id. It
 * checks the bar is still hidden, then delivers a page title, which is what makes the bar appear.
 * buttons() and press() read and tap the four action slots by their visible labels. The tests
 * check which labels each status offers, and that shelving and deleting change the item on the
 * server and set result -3. They also check that share and edit lead to the share sheet and the
 * editor, and that shop statuses open shop management or share the shop's URL.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.GetShopInfoTask;
import com.jalvadex.wxd.base.task.shop.ShopInfoCallback;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.share.ShareDialogTest;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;
import com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3;
import com.jalvadex.wxd.ui.shop.ShopMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ItemActionPanelTest {
    static final String PAGE = ApiServer.HOST + "/h5/item/20001";

    /**
     * The screen under test. openItemPage and the preview test replace it, so the helpers always
     * act on the latest screen.
     */
    WebTopZActivity web;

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

    /** The item page with the action bar the caller asked for; it shows once the page's title arrives. */
    void openItemPage(ItemStatus status) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The title is empty and the share preview is null, so the top bar has no share button.
        // Every button checked later comes from the ItemState action bar.
        WebTopZActivity.startWithShareConfig(caller, "", PAGE, false, true, null, new ItemState(status, "20001", false));
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
        web = Robolectric.buildActivity(WebTopZActivity.class, sent.intent).setup().get();
        TestSupport.waitUntil(() -> web.findViewById(R.id.web_view) != null);
        WebView page = (WebView) web.findViewById(R.id.web_view);
        // The bar must stay hidden until a title arrives. The onReceivedTitle call below is what
        // shows it.
        assertEquals(View.GONE, web.findViewById(R.id.ll_item_actions).getVisibility());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "手工青花瓷茶杯");
    }

    List<String> buttons() {
        List<String> shown = new ArrayList<>();
        // Scans the four fixed slots in order, so labels come back left to right. For example, an
        // online item gives [編輯, 下架, 删除, 分享].
        for (int id : new int[] {R.id.tv_action_0, R.id.tv_action_1, R.id.tv_action_2, R.id.tv_action_3}) {
            Button b = (Button) web.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) {
                shown.add(b.getText().toString());
            }
        }
        return shown;
    }

    void press(String label) {
        for (int id : new int[] {R.id.tv_action_0, R.id.tv_action_1, R.id.tv_action_2, R.id.tv_action_3}) {
            Button b = (Button) web.findViewById(id);
            // Hidden slots are skipped, so a label that is set but not visible counts as absent.
            if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals(label)) {
                b.performClick();
                return;
            }
        }
        // The error lists the labels that are shown, so a wrong status is easy to spot.
        throw new AssertionError("no button " + label + " in " + buttons());
    }

    void confirm() {
        // Confirms the latest alert, which is the one the pressed action has just raised.
        TestSupport.click(((AppAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void shelfAndDeleteChangeTheItemOnTheServer() {
        openItemPage(ItemStatus.item_online);
        assertEquals("[编辑, 下架, 删除, 分享]", buttons().toString());

        press("下架");
        confirm();
        // Shelving ends with a server call, so the test waits for the label to flip. Once the item
        // is off the shelf, the share button is gone too, which leaves three labels.
        TestSupport.waitUntil(() -> buttons().contains("上架"));
        assertEquals("[编辑, 上架, 删除]", buttons().toString());
        // Reads the item back from the server: its state is 2 after taking it off the shelf and 1
        // after putting it back.
        assertTrue(TestSupport.api("/item/getiteminfo?itemid=20001").contains("\"state\":\"2\""));
        // The screen sets result -3 once the item changes. WebTopZActivityTest shows that this
        // result makes the opening web screen reload.
        assertEquals(-3, shadowOf(web).getResultCode());

        press("上架"); // no question asked
        TestSupport.waitUntil(() -> buttons().contains("下架"));
        assertTrue(TestSupport.api("/item/getiteminfo?itemid=20001").contains("\"state\":\"1\""));

        press("删除");
        confirm();
        // Deleting shows a success toast and a message dialog, and the screen waits for that
        // dialog before it finishes.
        TestSupport.waitUntil(() -> "删除商品成功".equals(TestSupport.toastText()));
        ShadowDialog.getLatestDialog().dismiss(); // the message goes, then the page closes
        TestSupport.waitUntil(web::isFinishing);
        assertEquals(-3, shadowOf(web).getResultCode());
        // After the delete, the server answers the item lookup with ret 101.
        assertTrue(TestSupport.api("/item/getiteminfo?itemid=20001").contains("\"ret\":101"));
    }

    @Test
    public void shareLoadsTheItemAndEditOpensTheEditor() {
        openItemPage(ItemStatus.item_online);
        press("分享");
        // The share sheet appears only after the item is loaded from the server, so the test waits
        // for a dialog that holds the share grid.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_grid_view) != null);
        ShareDialogTest.tap(SharePlatform.Link);
        assertEquals(PAGE, ShareDialogTest.clipboard()); // the item's h5url

        press("编辑");
        Intent edit = shadowOf(web).getNextStartedActivity();
        assertEquals(AddOrEditItemActivityV3.class.getName(), edit.getComponent().getClassName());
        assertEquals("20001", edit.getStringExtra("itemid"));
        // Editing passes the item id to the editor under itemid and closes this screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void addFinishedItemOffersPreviewThenEditAndDelete() {
        openItemPage(ItemStatus.item_add_finish);
        assertEquals("[预览, 继续添加]", buttons().toString());
        press("预览");
        // Preview opens another web screen for a result. That screen is built from the intent and
        // replaces web, so buttons() now reads its bar, which offers only edit and delete once its
        // title arrives.
        ShadowActivity.IntentForResult preview = shadowOf(web).getNextStartedActivityForResult();
        web = Robolectric.buildActivity(WebTopZActivity.class, preview.intent).setup().get();
        TestSupport.waitUntil(() -> web.findViewById(R.id.web_view) != null);
        WebView page = (WebView) web.findViewById(R.id.web_view);
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "预览");
        assertEquals("[编辑, 删除]", buttons().toString());
    }

    @Test
    public void shopBarOpensShopManagementAndSharesTheShop() {
        String[] shopUrl = new String[1];
        // Fetches the shop first and caches it under Shop plus the user id. The shop share below
        // needs that cached shop, and the test needs the URL it should find on the clipboard.
        new GetShopInfoTask(Robolectric.buildActivity(Activity.class).setup().get()).executeWithListener(new ShopInfoCallback() {
            @Override
            public void onShopInfo(Shop shop) {
                shop.saveToSDB("Shop" + AppPrefs.getUin()); // as the home screen caches it
                shopUrl[0] = shop.getShopurl();
            }
        });
        TestSupport.waitUntil(() -> shopUrl[0] != null);

        openItemPage(ItemStatus.shop_startActivity);
        assertEquals("[店铺管理, 店铺分享]", buttons().toString());
        press("店铺管理");
        ShadowActivity.IntentForResult manage = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(ShopMainActivity.class.getName(), manage.intent.getComponent().getClassName());
        // Shop management is opened for a result with request code 1124.
        assertEquals(1124, manage.requestCode);
        press("店铺分享");
        ShareDialogTest.tap(SharePlatform.Link);
        assertEquals(shopUrl[0], ShareDialogTest.clipboard());

        // Reopening replaces web with a screen whose status is shop_finish. Its 店铺管理 button no
        // longer starts shop management.
        openItemPage(ItemStatus.shop_finish);
        press("店铺管理"); // the shop is done: back to where it was opened from
        assertTrue(web.isFinishing());
    }
}
