/*
 * Tests the ad screen around the ad list stored under the key ADs in ObjectFileStore. setUp opens
 * the screen once with nothing stored, so it closes at once and saves the two fetched ads; each
 * test then opens it again and sees the stored list. The tests cover a tap on the ad, the skip
 * button, the countdown, and a fallback image once the first ad has ended.
 */
package com.jalvadex.wxd.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.launch.model.ADs;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ADActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        // With no stored list the screen closes at once and stores the fetched one for next time.
        ADActivity first = Robolectric.buildActivity(ADActivity.class).setup().get();
        assertTrue(first.isFinishing());
        // The fetched list is saved in the background, so the test polls until it can be loaded.
        TestSupport.waitUntil(() -> ObjectFileStore.loadObject("ADs") != null);
        List<ADs> ads = ObjectFileStore.loadObject("ADs");
        assertEquals(2, ads.size());
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void tapOnStoredAdOpensItsLink() {
        ADActivity ad = Robolectric.buildActivity(ADActivity.class).setup().get();
        // With a stored ad the screen stays open until a tap, a skip or the timer closes it.
        assertFalse(ad.isFinishing());
        TestSupport.click(ad.ads_imageView);
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(WebTopZActivity.class.getName(), next.getComponent().getClassName());
        // A tap hands the ad's link to WebTopZActivity and then closes the ad screen.
        assertEquals("http://127.0.0.1:18765/h5/activity/spring", next.getStringExtra("Intent_Param_URL"));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adClosesOnSkipOrWhenItsTimeIsUp() {
        ADActivity skipped = Robolectric.buildActivity(ADActivity.class).setup().get();
        TestSupport.click(skipped.ads_jump_button);
        assertTrue(skipped.isFinishing());

        ADActivity ad = Robolectric.buildActivity(ADActivity.class).setup().get();
        assertFalse(ad.isFinishing());
        // Each poll moves the main looper 500 ms ahead, so the countdown runs without real waiting
        // and the loop ends once the timer has finished the activity.
        TestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return ad.isFinishing();
        });
    }

    @Test
    public void fallbackAdIsShownWhenNoneIsCurrent() {
        List<ADs> ads = ObjectFileStore.loadObject("ADs");
        // End times are in seconds, so this puts the first ad's end 60 seconds in the past and it
        // is no longer current.
        ads.get(0).setEndtime(System.currentTimeMillis() / 1000 - 60);
        ObjectFileStore.saveObject("ADs", new ArrayList<>(ads));
        ADActivity ad = Robolectric.buildActivity(ADActivity.class).setup().get();
        assertFalse(ad.isFinishing());
        // The fallback has no link: a tap does nothing, the countdown still closes it.
        TestSupport.click(ad.ads_imageView);
        assertNull(shadowOf(ad).getNextStartedActivity());
        assertFalse(ad.isFinishing());
        TestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return ad.isFinishing();
        });
    }
}
