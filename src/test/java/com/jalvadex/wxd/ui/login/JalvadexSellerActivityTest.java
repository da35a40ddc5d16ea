/*
 * Opens the seller screen with a uid extra and presses OK. It checks that the screen finishes with
 * RESULT_OK and that ObjectFileStore holds "true" under a key built from the screen's class name
 * and that uid.
 */
package com.jalvadex.wxd.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JalvadexSellerActivityTest {
    @Before
    public void resetShared() {
        // Reset so that a record saved by another test cannot satisfy the check.
        TestSupport.resetShared();
    }

    @Test
    public void sellerNoteIsSavedOnOk() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("uid", "1234567890");
        JalvadexSellerActivity seller = Robolectric.buildActivity(JalvadexSellerActivity.class, intent).setup().get();
        TestSupport.click(seller.jalvadex_seller_ok);
        assertTrue(seller.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(seller).getResultCode());
        // The key is "JalvadexSellerActivity" followed by the uid, so a different uid reads a
        // different record.
        assertEquals("true", ObjectFileStore.loadObject("JalvadexSellerActivity1234567890"));
    }
}
