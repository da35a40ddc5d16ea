/*
 * Checks plain helpers of the util package: DateUtils formatting and parsing, the ServerTime
 * offset, and how ChannelUtils finds a channel name in the APK and remembers it per version code.
 * The tests that touch a shared singleton or a static cache restore it in a finally block, so
 * later tests start from a neutral state.
 */
package com.jalvadex.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void durationsAndDates() throws Exception {
        // 90061000 ms is 86400000 + 3600000 + 60000 + 1000, so one of each unit. Zero units are
        // left out, and the leftover 500 ms of 1500 is dropped.
        assertEquals("1天1小时1分钟1秒", DateUtils.formatDuration(90061000L));
        assertEquals("1分钟", DateUtils.formatDuration(60000L));
        assertEquals("1秒", DateUtils.formatDuration(1500L));
        assertEquals("", DateUtils.format2("yyyy-MM-dd", null));
        java.util.Date date = DateUtils.parse2("yyyy-MM-dd HH:mm", "2015-03-08 09:05");
        // The parsed value comes back with seconds added as :00.
        assertEquals("2015-03-08 09:05:00", DateUtils.formatDateTime(date));
        assertEquals("星期日", DateUtils.getWeekday(date));
    }

    @Test
    public void serverTimeKeepsTheServersOffset() {
        ServerTime clock = ServerTime.getInstance();
        try {
            clock.syncTime(System.currentTimeMillis() + 3600000L);
            // A zero time does not reset the offset, so the one-hour lead set above stays in
            // place.
            clock.syncTime(0);
            long ahead = clock.getServerTime().getTime() - System.currentTimeMillis();
            // The 5 s of slack covers the time that passes between the calls.
            assertTrue(String.valueOf(ahead), Math.abs(ahead - 3600000L) < 5000);
        } finally {
            // Syncing to the local clock brings the offset back near zero for other tests.
            clock.syncTime(System.currentTimeMillis());
        }
    }

    @Test
    public void channelComesFromTheApkAndIsKeptForThisVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The channel is cached in a static field, which is cleared by reflection so that
        // getChannel looks again.
        Field cached = ChannelUtils.class.getDeclaredField("cachedChannel");
        cached.setAccessible(true);
        try {
            // With no marker entry in the APK, the result is debug.
            assertEquals("debug", ChannelUtils.getChannel(app));

            File apk = new File(app.getCacheDir(), "app.apk");
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                // An empty entry is enough, since the channel is taken from the part of the entry
                // name after the prefix.
                zip.putNextEntry(new ZipEntry("META-INF/cztchannel_xiaomi"));
                zip.closeEntry();
            }
            // Pointing sourceDir at the new zip makes it the APK that getChannel scans.
            app.getApplicationInfo().sourceDir = apk.getPath();
            assertEquals("xiaomi", ChannelUtils.getChannel(app));

            // a new start reads the saved channel, but only for the same version code
            cached.set(null, null);
            // With the cache cleared and the APK deleted, the channel can only come from the saved
            // preference.
            apk.delete();
            assertEquals("xiaomi", ChannelUtils.getChannel(app));
            cached.set(null, null);
            // Storing version 0 makes the saved version differ from the app's, so the saved
            // channel is ignored and debug comes back.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("cztchannel_version", 0).commit();
            assertEquals("debug", ChannelUtils.getChannel(app));
        } finally {
            // Cleared again so a later test does not see a cached channel.
            cached.set(null, null);
        }
    }
}
