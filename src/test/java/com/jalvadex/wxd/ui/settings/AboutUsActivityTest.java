/*
 * Tests that the about screen shows the app name and version, and that repeated taps on the
 * version line count down in toasts until the internal build number appears.
 */
package com.jalvadex.wxd.ui.settings;

import static org.junit.Assert.assertEquals;

import com.jalvadex.wxd.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Before
    public void resetShared() {
        TestSupport.resetShared();
    }

    @Test
    public void showsVersionNameAndAfterFiveTapsTheCode() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("示例应用 1.0", about.aboutus_version_textView.getText().toString());
        String[] shown = new String[5];
        for (int i = 0; i < 5; i++) {
            TestSupport.click(about.aboutus_version_textView);
            // Records the latest toast text after each tap, or null while no toast has appeared
            // yet.
            shown[i] = ShadowToast.shownToastCount() == 0 ? null : ShadowToast.getTextOfLatestToast();
        }
        // The second tap still shows nothing. The countdown toasts begin at the third tap, and the
        // fifth tap shows the build number.
        assertEquals(null, shown[1]);
        assertEquals("还差2步显示内部版本号", shown[2]);
        assertEquals("还差1步显示内部版本号", shown[3]);
        assertEquals("内部版本号：1", shown[4]);
    }
}
