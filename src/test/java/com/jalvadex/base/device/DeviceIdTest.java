/*
 * Drives DeviceId.getDeviceId through simulated restarts. The first call yields a UUID that is
 * also in IdStore and in device.uuid under the files dir. While that file survives, clearing the
 * cached static and IdStore still gives the same id back. Once IdStore and the three files the
 * test deletes are gone, a new id comes out.
 */
package com.jalvadex.base.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.jalvadex.base.io.pref.IdStore;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    private Application app;

    /** Forgets the id the process cached, as a fresh start of the app would. */
    private static void restartProcess() throws Exception {
        // restartProcess needs DeviceId to keep its cache in a static field named deviceId;
        // renaming that field breaks every test here with NoSuchFieldException.
        Field cached = DeviceId.class.getDeclaredField("deviceId");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        restartProcess();
    }

    @Test
    public void idIsMadeOnceAndRestoredFromItsFile() throws Exception {
        String id = DeviceId.getDeviceId(app);
        // UUID.fromString throws on a malformed string, so this line is the format check.
        UUID.fromString(id);
        assertEquals(id, IdStore.getId());
        File file = new File(app.getFilesDir(), "device.uuid");
        assertEquals(id, new String(Files.readAllBytes(file.toPath())));
        assertEquals(id, DeviceId.getDeviceId(app));

        // cleared preferences: the file still knows the id, and the preferences get it back
        restartProcess();
        IdStore.setId(null);
        assertEquals(id, DeviceId.getDeviceId(app));
        assertEquals(id, IdStore.getId());

        // nothing stored anywhere: a new id
        restartProcess();
        IdStore.setId(null);
        file.delete();
        new File(android.os.Environment.getExternalStorageDirectory(), "." + app.getPackageName() + "/device.uuid").delete();
        new File(android.os.Environment.getExternalStorageDirectory(), "Android/"
                + Integer.toString(Math.abs(app.getPackageName().hashCode()), 36) + ".dll").delete();
        assertNotEquals(id, DeviceId.getDeviceId(app));
    }
}
