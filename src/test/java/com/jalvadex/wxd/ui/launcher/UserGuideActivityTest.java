/*
 * Checks that the guide screen loads its bundled welcome page, that the page holds the start link,
 * and that the WebView client leaves ordinary links to the WebView but closes the guide with
 * RESULT_OK on the start link.
 */
package com.jalvadex.wxd.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {
    @Test
    public void guidePageEndsWithItsStartLink() throws Exception {
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        WebView web = guide.user_guide_webView;
        assertEquals("file:///android_asset/welcome/index.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = guide.getAssets().open("welcome/index.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("href=\"wxd://jump/main/home\""));
        }
        // Other links stay inside the guide; its start link closes it.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/welcome/index.html#2"));
        assertFalse(guide.isFinishing());
        // Returning true means the client handled the start link itself, and that same call
        // finishes the activity and sets its result.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "wxd://jump/main/home"));
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }
}
