/*
 * Checks the title bar that screens build through TitleBarConfig, driving each screen with
 * Robolectric. The scanner shows its title, a visible back button, no close button, and a right
 * button that opens the photo picker for a result. The binding screen has no right button, and
 * both its back button and the back key finish it. A full-screen web page builds no bar at all. A
 * second test shows that a result code of -2 closes a screen while RESULT_OK leaves it open. Each
 * test first calls TestSupport.resetShared so state from earlier tests does not carry over.
 */
package com.jalvadex.wxd.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.cft.BindingCFTActivity;
import com.jalvadex.wxd.ui.common.CaptureActivity;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The shared title bar, as screens of this area configure it through TitleBarConfig. */
@RunWith(RobolectricTestRunner.class)
public class TopZActivityTest {
    @Before
    public void resetShared() {
        TestSupport.resetShared();
    }

    /**
     * Returns the visibility of the view with that id in a's layout. findViewById gives null when
     * the layout has no such view, so the call then throws a NullPointerException instead of
     * returning a value.
     */
    static int visible(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void titleBarFollowsTheScreensConfig() {
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        assertEquals("扫一扫", ((TextView) scanner.findViewById(R.id.top_title)).getText().toString());
        assertEquals(View.VISIBLE, visible(scanner, R.id.top_button_back));
        assertEquals(View.GONE, visible(scanner, R.id.top_button_close));
        Button right = (Button) scanner.findViewById(R.id.top_button_right);
        assertEquals("相册", right.getText().toString());
        right.performClick(); // the screen's menu action
        ShadowActivity.IntentForResult album = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), album.intent.getComponent().getClassName());
        // The photo picker is started for a result with request code 100, and this assertion pins
        // that number.
        assertEquals(100, album.requestCode);

        BindingCFTActivity bind = Robolectric.buildActivity(BindingCFTActivity.class).setup().get();
        assertEquals(View.GONE, visible(bind, R.id.top_button_right)); // no menu
        TestSupport.click(bind.findViewById(R.id.top_button_back));
        assertTrue(bind.isFinishing());
        // A fresh screen is built because bind is already finishing, so the back key is tried on a
        // screen that is still open.
        BindingCFTActivity bind2 = Robolectric.buildActivity(BindingCFTActivity.class).setup().get();
        bind2.onBackPressed(); // the back key takes the same way
        assertTrue(bind2.isFinishing());

        Intent full = new Intent(RuntimeEnvironment.getApplication(), WebTopZActivity.class)
                .putExtra("Intent_Param_URL", "http://127.0.0.1:18765/full.html").putExtra("Intent_Param_FullScreen", true);
        WebTopZActivity page = Robolectric.buildActivity(WebTopZActivity.class, full).setup().get();
        // rightButton stays null here, so any code that touches it on a full-screen page has to
        // check for null first.
        assertNull(page.rightButton); // a full-screen page sets up no bar
    }

    @Test
    public void resultMinusTwoClosesTheScreen() {
        BindingCFTActivity bind = Robolectric.buildActivity(BindingCFTActivity.class).setup().get();
        // Both calls use request code 1 and null data, so only the result code decides the
        // outcome: RESULT_OK (-1) leaves the screen open and -2 finishes it.
        bind.onActivityResult(1, Activity.RESULT_OK, null);
        assertFalse(bind.isFinishing());
        bind.onActivityResult(1, -2, null);
        assertTrue(bind.isFinishing());
    }
}
