/*
 * Checks page-view reporting. Showing two screens and then leaving the second makes the app post a
 * visit record, plus one page-view entry per screen, to the local API server about two seconds
 * after leaving. setUp starts the server and signs in. It also clears UvPvCollectionUtil's static
 * instance and started flag by reflection, so each test builds a new collector. Reports are read
 * back from the server's log with received, filtered by request path, and tearDown stops the
 * server.
 */
package com.jalvadex.wxd.ui.base.uvpv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.cft.BindingCFTActivity;
import com.jalvadex.wxd.ui.common.CaptureActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UvPvUploadTest {
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
        Field instance = UvPvCollectionUtil.class.getDeclaredField("instance"); // the app-wide collector starts fresh
        instance.setAccessible(true);
        instance.set(null, null);
        // Cleared together with instance, so no flag from an earlier test carries over into this
        // one.
        UvPvCollectionUtil.started = false;
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** What the API stand-in received under path (its report log). */
    static List<JsonObject> received(String path) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        JsonArray reports = TestSupport.serverData().getAsJsonArray("reports");
        // A log without a reports array counts as empty instead of failing. Entries with another
        // path are skipped, so the list keeps the server's order for one path.
        for (JsonElement e : reports == null ? new JsonArray() : reports) {
            if (path.equals(e.getAsJsonObject().get("path").getAsString())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    @Test
    public void pagesShownAreReportedTwoSecondsAfterLeaving() throws Exception {
        Robolectric.buildActivity(BindingCFTActivity.class).setup();
        ActivityController<CaptureActivity> second = Robolectric.buildActivity(CaptureActivity.class).setup();
        second.pause().stop();
        // 1900 ms after stopping, nothing has been uploaded yet. The further 200 ms makes 2100 ms
        // in all, past the two-second delay, so the upload is due only after that point.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertTrue(received("/wxd/statistics/uploadrecord").isEmpty());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // The test waits for the preRecord object to be stored before reading the server log, and
        // takes its presence as the sign that the upload step has run.
        TestSupport.waitUntil(() -> ObjectFileStore.loadObject("preRecord") != null);

        // The record field arrives as a JSON string, so it is parsed a second time to reach uin
        // and the times.
        JsonObject record = JsonParser.parseString(received("/wxd/statistics/uploadrecord").get(0).get("record").getAsString())
                .getAsJsonObject();
        assertEquals(AppPrefs.getUin(), record.get("uin").getAsString());
        // The exit time must not come before the device time of the same record.
        assertTrue(record.get("exittime").getAsLong() >= record.get("devicetime").getAsLong());

        // The page-view posts may land after the record, so the test polls until both are logged.
        // The checked exception from received is rethrown as an AssertionError because the lambda
        // cannot throw it.
        TestSupport.waitUntil(() -> {
            try {
                return received("/wxd/statistics/uploadpv").size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<JsonObject> pv = received("/wxd/statistics/uploadpv");
        JsonObject first = JsonParser.parseString(pv.get(0).get("pvlist").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        JsonObject last = JsonParser.parseString(pv.get(1).get("pvlist").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        // The first screen's referer is Launch and the second's is the first screen's name. The
        // first entry's exitTime equals the second entry's time, so leaving one page and showing
        // the next share one timestamp.
        assertEquals("BindingCFTActivity", first.get("url").getAsString());
        assertEquals("Launch", first.get("referer").getAsString());
        assertEquals("CaptureActivity", last.get("url").getAsString());
        assertEquals("BindingCFTActivity", last.get("referer").getAsString());
        assertEquals(last.get("time").getAsString(), first.get("exitTime").getAsString());
    }
}
