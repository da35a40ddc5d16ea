/*
 * Exercises ObjectFileStore both through SdbRecord's saveToSDB and getFromSDB and directly. A
 * saved object shows up as a file named by its key in the SDB directory and loads back, an unknown
 * or deleted key loads as null, and a failed save leaves the earlier object in place.
 */
package com.jalvadex.base.io.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvadex.base.model.SdbRecord;
import com.jalvadex.wxd.base.push.PushSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectFileStoreTest {
    @Test
    public void savedModelLoadsBackUntilDeleted() {
        PushSettings settings = new PushSettings();
        settings.setEnabled(false);
        settings.saveToSDB("10001Push");
        assertTrue(new File(StorageUtil.getDir("SDB"), "10001Push").exists());
        assertFalse(SdbRecord.<PushSettings>getFromSDB("10001Push").isEnabled());
        // A key that was never saved loads as null rather than throwing.
        assertNull(SdbRecord.getFromSDB("10002Push"));

        ObjectFileStore.deleteObject("10001Push");
        assertNull(SdbRecord.getFromSDB("10001Push"));

        // saving null removes what was stored
        settings.saveToSDB("10001Push");
        ObjectFileStore.saveObject("10001Push", null);
        assertNull(ObjectFileStore.loadObject("10001Push"));
    }

    @Test
    public void failedSaveKeepsWhatWasStored() {
        ObjectFileStore.saveObject("10003Items", new ArrayList<>(List.of("shop")));
        // an element that cannot be serialized makes the second save fail
        ObjectFileStore.saveObject("10003Items", new ArrayList<>(List.of(new Object())));
        // assertEquals compares by List equality, so the ArrayList read back matches the immutable
        // List.of.
        assertEquals(List.of("shop"), ObjectFileStore.loadObject("10003Items"));
    }
}
