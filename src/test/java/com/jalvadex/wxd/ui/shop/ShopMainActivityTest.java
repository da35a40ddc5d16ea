/*
 * Robolectric tests of the shop settings screen, run against the local ApiServer. Each test opens
 * ShopMainActivity, waits until its rows are filled, then clicks through a path and checks the
 * started activity, the cached shop or the dialog it produces. The shop cached under "Shop" + uin
 * is state shared by the screen and the tests: a test writes to it and expects the screen to show
 * the change after a resume. Photo flows go through ShopTestSupport, which answers the album and
 * crop requests in the order the screen starts them.
 */
package com.jalvadex.wxd.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.share.logic.QQShareActivity;
import com.jalvadex.wxd.ui.settings.ShareSettingActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopMainActivityTest {
    /**
     * The server is started before signing in and loading the user info, and it is stopped in
     * tearDown, so each test runs against its own server run.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        // The screen saves QR images on external storage (read once, when the class loads)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.loadUserInfo();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Builds the activity through create, start and resume, then waits for the loads in the
     * overload below.
     */
    static ShopMainActivity open() {
        return open(Robolectric.buildActivity(ShopMainActivity.class).setup());
    }

    /**
     * Waits until the share container has both rows, the first user row has text and the fifth
     * edit row has text. Only then have the shop and user data both reached the screen. It returns
     * the controller's activity, so a caller holding the controller can still pause and resume
     * that same instance.
     */
    static ShopMainActivity open(ActivityController<ShopMainActivity> controller) {
        ShopMainActivity a = controller.get();
        TestSupport.waitUntil(() -> a.shop_share_container.getChildCount() == 2
                && !value(a.shop_user_info_container, 0).isEmpty() && !value(a.shop_edit_container, 4).isEmpty());
        return a;
    }

    /**
     * Reads the tv_black label of the row at index. getChildAt returns null past the last row, so
     * a wrong index fails with a NullPointerException rather than an empty string.
     */
    static String value(LinearLayout rows, int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.tv_black)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this click
     * started. If the click starts nothing, the result is null and the chained call throws.
     */
    static String opened(Activity a, View row) {
        TestSupport.click(row);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLoadShowsServerDataAndRowsOpenTheirEditors() {
        // The controller is kept so the test can pause and resume the same activity after editing
        // the cache.
        ActivityController<ShopMainActivity> controller = Robolectric.buildActivity(ShopMainActivity.class).setup();
        ShopMainActivity a = open(controller);
        assertEquals("小林的杂货铺", value(a.shop_edit_container, 0));
        assertEquals("全场满99包邮，下单后48小时内发货。", value(a.shop_edit_container, 3));
        assertEquals("简约", value(a.shop_edit_container, 4));
        assertEquals("广东省深圳市南山区科苑路15号科兴科学园B座1层", value(a.shop_user_info_container, 0));
        assertEquals("xiaolin_shop", value(a.shop_user_info_container, 1));
        assertEquals("1234567890", value(a.shop_user_info_container, 2));
        // The contact row shows the phone number masked in the middle, unlike the fragment's
        // contact field.
        assertEquals("138*****000", value(a.shop_user_info_container, 3));

        // Edit rows map by index: 0 name, 2 sign, 3 notice, 4 template. Row 1, the logo, starts a
        // photo request and is covered by its own test.
        assertEquals(ShopEditNameActivity.class.getName(), opened(a, a.shop_edit_container.getChildAt(0)));
        assertEquals(ShopSignActivity.class.getName(), opened(a, a.shop_edit_container.getChildAt(2)));
        assertEquals(ShopNoticeActivity.class.getName(), opened(a, a.shop_edit_container.getChildAt(3)));
        assertEquals(ShopTemplateActivity.class.getName(), opened(a, a.shop_edit_container.getChildAt(4)));
        assertEquals(ShopLocationActivity.class.getName(), opened(a, a.shop_user_info_container.getChildAt(0)));
        assertEquals(UserMicroMsgEditActivity.class.getName(), opened(a, a.shop_user_info_container.getChildAt(1)));
        assertEquals(UserClientUinEditActivity.class.getName(), opened(a, a.shop_user_info_container.getChildAt(2)));
        assertEquals(UserContactEditActivity.class.getName(), opened(a, a.shop_user_info_container.getChildAt(3)));
        assertEquals(ShareSettingActivity.class.getName(), opened(a, a.shop_share_container.getChildAt(0)));

        // Back from an editor: the row shows what the editor cached
        Shop edited = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
        // The screen reads the shop from the same "Shop" + uin key, so writing a new name here
        // acts like an editor finishing.
        edited.setShopname("小林的新店");
        edited.saveToSDB("Shop" + AppPrefs.getUin());
        // Without the pause and resume cycle, row 0 would still show the name from the first load.
        controller.pause().resume();
        assertEquals("小林的新店", value(a.shop_edit_container, 0));

        TestSupport.click(a.rightButton);
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(WebTopZActivity.class.getName(), preview.getComponent().getClassName());
        // The preview extras carry the shop page path for shop id 1001, the id the stub server
        // returns.
        assertTrue(preview.getExtras().toString().contains("/h5/shop/1001"));
    }

    @Test
    public void logoFromAlbumIsCroppedUploadedAndSaved() throws Exception {
        ShopMainActivity a = open();
        // The logo row opens a chooser, and primaryButton takes the album path that the next
        // helper answers.
        TestSupport.click(a.shop_edit_container.getChildAt(1));
        TestSupport.click(a.primaryButton);
        ShopTestSupport.pickFromAlbum(a);
        // The crop request must ask for 120 x 120, and a different size fails the assertion inside
        // crop.
        ShopTestSupport.crop(a, 120, 120);
        TestSupport.waitUntil(() -> "店铺图标更新成功".equals(TestSupport.toastText()));
        String logo = ((Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin())).getLogourl();
        // After the upload, the cached logo URL points at the stub server's upload path, not the
        // local file.
        assertTrue(logo, logo.startsWith("http://127.0.0.1:18765/img/up"));
    }

    @Test
    public void qrDialogEncodesShopUrlSavesAndShares() throws Exception {
        ShopMainActivity a = open();
        TestSupport.click(a.shop_share_container.getChildAt(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The QR bitmap is read back from the dialog's ImageView so it can be decoded.
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.popup_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills an ARGB int array, which is the input form RGBLuminanceSource takes.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("http://127.0.0.1:18765/s/shop/1001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        TestSupport.click(dialog.findViewById(R.id.popup_save_btn));
        assertEquals("保存到相册", TestSupport.toastText());
        // Saving triggers a media-scanner broadcast. The first broadcast carries the saved file,
        // and that file must be non-empty.
        Intent scan = shadowOf(a.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);

        TestSupport.click(dialog.findViewById(R.id.popup_wechat_share_btn));
        Dialog share = ShadowDialog.getLatestDialog();
        GridView platforms = share.findViewById(R.id.share_grid_view);
        // The share grid offers five platforms, and position 2 opens QQShareActivity.
        assertEquals(5, platforms.getAdapter().getCount());
        platforms.performItemClick(null, 2, 0);
        assertEquals(QQShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // shareParams is static on QQShareActivity, so it still holds the values set by this click
        // when read here.
        assertTrue(QQShareActivity.shareParams.getTitle().endsWith("小店：小林的杂货铺"));
        // The shared image is the same file that was saved and scanned above.
        assertEquals(scan.getData().getPath(), QQShareActivity.shareParams.getImageFile().getPath());
        share.dismiss();
        // Idling the main looper lets the dismissal finish before the next test starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
