/*
 * Covers the share-phrase settings screen: loading both phrases from the server, refusing empty
 * ones, saving edits and toggling the preview. Setup resets shared state, starts the stub server,
 * signs in and opens the screen; open waits for the server's answers before any test reads the
 * fields. The save test clears the stored phrases and reopens the screen, so the reloaded text can
 * only have come from the server.
 */
package com.jalvadex.wxd.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.model.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareSettingActivityTest {
    ShareSettingActivity share;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        open();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Each of the two answers refills both fields from AppPrefs: waits until both have come. */
    void open() {
        // Snapshots are taken before the activity is built. The wait then ends only when each
        // field holds non-empty text that differs from the stored value, so the server's phrases
        // must differ from what AppPrefs held at open.
        String shop = AppPrefs.getShareShopDesc();
        String item = AppPrefs.getShareItemDesc();
        share = Robolectric.buildActivity(ShareSettingActivity.class).setup().get();
        TestSupport.waitUntil(() -> changed(share.share_setting_shop, shop) && changed(share.share_setting_item, item));
    }

    static boolean changed(android.widget.EditText field, String before) {
        // With before null, equals(null) is false, so any non-empty text counts as changed; this
        // is why the save test nulls both prefs before reopening.
        return field.length() > 0 && !field.getText().toString().equals(before);
    }

    @Test
    public void loadsEditsAndSavesBothPhrases() {
        assertEquals("手工好物，用心挑选", share.share_setting_shop.getText().toString());
        assertEquals("小林的杂货铺上新啦，快来看看~", share.share_setting_item.getText().toString());

        // the shop's name goes with the shop phrase; home stores the shop
        Shop shop = new Shop();
        shop.setShopname("小林的杂货铺");
        // The shop is stored under "Shop" plus the uin, the same per-user key that
        // ShopEditActivityTest reads back.
        shop.saveToSDB("Shop" + AppPrefs.getUin());
        share.share_setting_shop.setText("新店开张");
        share.share_setting_item.setText("新品上架");
        TestSupport.click(share.ok_button);
        // Saving answers asynchronously; the screen finishes only after that, and only then are
        // both phrases in AppPrefs.
        TestSupport.waitUntil(share::isFinishing);
        assertEquals("新店开张", AppPrefs.getShareShopDesc());
        assertEquals("新品上架", AppPrefs.getShareItemDesc());

        // the server keeps both
        AppPrefs.setShareShopDesc(null);
        AppPrefs.setShareItemDesc(null);
        open();
        assertEquals("新店开张", share.share_setting_shop.getText().toString());
        assertEquals("新品上架", share.share_setting_item.getText().toString());
    }

    @Test
    public void emptyPhrasesAreRefused() {
        // The shop phrase is checked first; the second click fills it, so that the item phrase's
        // own message can be seen.
        share.share_setting_shop.setText("");
        TestSupport.click(share.ok_button);
        assertEquals("请输入店铺分享语", TestSupport.toastText());
        share.share_setting_shop.setText("店");
        share.share_setting_item.setText("");
        TestSupport.click(share.ok_button);
        assertEquals("请输入商品分享语", TestSupport.toastText());
        // Neither refusal closes the screen.
        assertFalse(share.isFinishing());
    }

    @Test
    public void previewOpensAndCloses() {
        // The preview area starts hidden, and each click on tv_open flips both its visibility and
        // the label of tv_open.
        assertEquals(View.GONE, share.ll_hide.getVisibility());
        TestSupport.click(share.tv_open);
        assertEquals(View.VISIBLE, share.ll_hide.getVisibility());
        assertEquals("收起展示效果", share.tv_open.getText().toString());
        TestSupport.click(share.tv_open);
        assertEquals(View.GONE, share.ll_hide.getVisibility());
        assertEquals("查看展示效果", share.tv_open.getText().toString());
    }
}
