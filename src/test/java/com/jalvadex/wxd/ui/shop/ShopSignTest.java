/*
 * Robolectric tests of the shop sign screens. ShopSignActivity lists template images in rows and
 * opens ShopSignViewActivity on one, or takes a camera photo and crops it. ShopSignViewActivity
 * pages through the URLs it is given and submits the one shown. Both paths end in waitDone, which
 * checks the success toast, the finish and RESULT_OK. The tests then check that the cached shop's
 * signs field holds an uploaded URL.
 */
package com.jalvadex.wxd.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.model.Shop;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ShopSignTest {
    /**
     * Template images are named sign-1.jpg, sign-2.jpg and sign-3.jpg under this prefix.
     */
    static final String SIGN = "http://127.0.0.1:18765/img/sign-";

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        ShopTestSupport.cacheShop();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    static String cachedSigns() {
        // Reads the signs field of the shop cached under "Shop" + uin.
        return ((Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin())).getSigns();
    }

    /** Success message, then (when it goes) RESULT_OK and the screen closes. */
    static void waitDone(Activity a) {
        TestSupport.waitUntil(() -> "上传店铺招牌成功".equals(TestSupport.toastText()));
        // This advances the main looper by two seconds, so anything the screen posts with a delay
        // up to that long runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void templatesOpenViewerAndCameraPhotoBecomesSign() throws Exception {
        ShopSignActivity a = Robolectric.buildActivity(ShopSignActivity.class).setup().get();
        // The screen is ready once its flags array exists and its second entry is set.
        TestSupport.waitUntil(() -> a.checkedFlags != null && a.checkedFlags[1]);
        LinearLayout row = (LinearLayout) a.ll_container.getChildAt(0);
        assertEquals(3, row.getChildCount());
        TestSupport.click(row.getChildAt(1));
        IntentForResult viewer = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ShopSignViewActivity.class.getName(), viewer.intent.getComponent().getClassName());
        // The viewer receives every template URL in "data" and the clicked position in "index".
        // Clicking child 1 gives index 1, which is sign-2.jpg.
        assertEquals(SIGN + "2.jpg", viewer.intent.getStringArrayExtra("data")[1]);
        assertEquals(1, viewer.intent.getIntExtra("index", -1));

        // The third child of the photo bar starts the camera. The camera photo is then cropped to
        // 640 x 320.
        TestSupport.click(a.ll_get_photo.getChildAt(2));
        ShopTestSupport.takePhoto(a);
        ShopTestSupport.crop(a, 640, 320);
        waitDone(a);
        assertTrue(cachedSigns(), cachedSigns().startsWith("http://127.0.0.1:18765/img/up"));
    }

    @Test
    public void viewerPagesAndSubmitsShownTemplate() {
        Intent intent = new Intent().putExtra("data", new String[] {SIGN + "1.jpg", SIGN + "2.jpg", SIGN + "3.jpg"})
                .putExtra("index", 1);
        ShopSignViewActivity a = Robolectric.buildActivity(ShopSignViewActivity.class, intent).setup().get();
        // The label is index plus one over the URL count: index 1 of 3 gives "2 / 3".
        assertEquals("2 / 3", a.tv_index.getText().toString());
        a.image_paper.setCurrentItem(2);
        assertEquals("3 / 3", a.tv_index.getText().toString());
        // Submitting waits for page 2's image to load, so the shown template is the one sent.
        TestSupport.waitUntil(() -> a.loadedFlags[2]);
        TestSupport.click(a.tv_submit);
        // Lets the click's posted work run before waitDone polls for the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitDone(a);
        assertTrue(cachedSigns(), cachedSigns().startsWith("http://127.0.0.1:18765/img/up"));
    }
}
