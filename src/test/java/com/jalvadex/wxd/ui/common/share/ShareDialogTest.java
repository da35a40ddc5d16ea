/*
 * Tests the share sheet that ShareHelper builds. It covers the seven platforms, the guard against
 * showing the sheet twice, and the WeChat and QQ paths that hand off to their own activities and
 * report back through the callback. It also covers copying the link, the cancel animation, and a
 * shop share that loads the shop from the server first. The callback records each answer as a
 * string in answers, so tests check the text and order of ok, err and dismissed events.
 * ItemActionPanelTest also uses the static sheet(), tap() and clipboard() helpers to drive sheets
 * raised by other screens.
 */
package com.jalvadex.wxd.ui.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.common.ShareHelper;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.common.share.logic.QQShareActivity;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;
import com.jalvadex.wxd.ui.item.adapter.ShareItemAdapter;
import com.jalvadex.wxd.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    static final String LINK = "http://127.0.0.1:18765/item/20001.html";

    Activity act;
    /**
     * Answers in arrival order, for example err Wechat 未安装微信 followed by ok WechatMoments. The
     * list is fresh for each test because JUnit builds a new instance per method.
     */
    List<String> answers = new ArrayList<>();
    ShareCallback callback = new ShareCallback() {
        @Override
        public void ok(SharePlatform platform) {
            answers.add("ok " + platform);
        }

        @Override
        public void err(SharePlatform platform, String msg) {
            answers.add("err " + platform + " " + msg);
        }

        @Override
        public void onDismiss() {
            answers.add("dismissed");
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The share sheet shown last (a screen's own late answer may have shown another dialog since). */
    public static Dialog sheet() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog to the oldest, so a later dialog that a screen shows after
        // loading does not hide the sheet beneath it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.share_grid_view) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no share sheet showing");
    }

    /** Taps the platform's cell in the share sheet on screen, then closes the sheet. */
    public static void tap(SharePlatform platform) {
        Dialog dialog = sheet();
        GridView grid = (GridView) dialog.findViewById(R.id.share_grid_view);
        ShareItemAdapter cells = (ShareItemAdapter) grid.getAdapter();
        for (int i = 0; i < cells.getCount(); i++) {
            // There is no break, so every cell that matches the platform is clicked.
            if (cells.getEntry(i) == platform) {
                grid.performItemClick(cells.getView(i, null, grid), i, i);
            }
        }
        TestSupport.waitUntil(() -> true);
        // Dismissing after the tap closes the sheet even when a platform leaves it open. The next
        // share() in a test then opens a new sheet instead of hitting the guard against a second
        // one.
        dialog.dismiss();
        TestSupport.waitUntil(() -> true);
    }

    public static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getText().toString();
    }

    void share() {
        // Every share in these tests uses the same item values and the recording callback.
        ShareHelper.share(act, "青花瓷茶杯", "手工拉坯", LINK + "/logo.png", null, LINK, "20001", callback);
    }

    @Test
    public void sheetOffersSevenPlatformsAndWeChatAnswersThroughTheApp() {
        share();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(7, ((GridView) sheet.findViewById(R.id.share_grid_view)).getAdapter().getCount());
        share(); // a second tap while open shows nothing new
        assertTrue(sheet == ShadowDialog.getLatestDialog());

        tap(SharePlatform.Wechat); // no WeChat on the phone
        // With no WeChat installed, the callback gets an error and the sheet hands off to no
        // WeChat activity.
        assertEquals("err Wechat 未安装微信", answers.get(0));

        TestSupport.installWeChat();
        share();
        tap(SharePlatform.WechatMoments);
        // Once WeChat is installed, the share goes through the app's WXEntryActivity, started from
        // the application. Building that activity delivers the ok answer.
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, wechat).setup();
        TestSupport.waitUntil(() -> answers.contains("ok WechatMoments"));
    }

    @Test
    public void qqShareRunsThroughQQShareActivity() {
        share();
        tap(SharePlatform.QZone);
        Intent qq = shadowOf(act).getNextStartedActivity();
        // QQ shares pass the link as olink and the platform name as type to QQShareActivity, which
        // reports back through the callback and finishes.
        assertEquals(LINK, qq.getStringExtra("olink"));
        assertEquals("QZone", qq.getStringExtra("type"));
        QQShareActivity screen = Robolectric.buildActivity(QQShareActivity.class, qq).setup().get();
        TestSupport.waitUntil(screen::isFinishing);
        // Without the mobile QQ package installed, the share ends in an error answer. After the
        // package is installed below, the QQ platform answers ok.
        assertTrue(answers.toString(), answers.contains("err QZone 没有安装手机QQ"));

        android.content.pm.PackageInfo mobileQQ = new android.content.pm.PackageInfo();
        mobileQQ.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(mobileQQ);
        share();
        tap(SharePlatform.QQ);
        Robolectric.buildActivity(QQShareActivity.class, shadowOf(act).getNextStartedActivity()).setup();
        TestSupport.waitUntil(() -> answers.contains("ok QQ"));
    }

    @Test
    public void linkIsCopiedAndCancelSlidesTheSheetAway() {
        ShareHelper.shareText(act, "小林的杂货铺", "手工好物", null, LINK); // text shares carry the page in desc
        tap(SharePlatform.Link);
        assertEquals(LINK, clipboard());
        // A toast confirms that the link was copied.
        assertEquals("链接已复制", TestSupport.toastText());

        share();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnShareCancel).performClick();
        // Cancel closes the sheet after a slide, so the main looper is advanced 400 ms before
        // checking. The dismiss answer and the cleared static showing flag are checked together.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(sheet.isShowing());
        assertEquals("dismissed", answers.get(answers.size() - 1));
        assertFalse(ShareDialog.showing);
    }

    @Test
    public void shopShareFetchesTheShopFirst() throws Exception {
        ApiServer.start();
        try {
            TestSupport.signIn();
            assertTrue(UrlJumper.open(act, "wxd://share/shop"));
            // The shop share link fetches the shop from the server before showing the sheet. The
            // test waits for a showing dialog with the share grid, and the copied URL must start
            // with the server host.
            TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.share_grid_view) != null);
            tap(SharePlatform.Link);
            assertTrue(clipboard(), clipboard().startsWith(ApiServer.HOST));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running for
            // later tests.
            ApiServer.stop();
        }
    }
}
