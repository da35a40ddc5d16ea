/*
 * Shows a ToastUtil toast on a bare activity and advances the main looper in virtual time. It
 * checks that the toast is a dialog showing the given text, that it is still open at 1000 ms and
 * gone by 2100 ms, and that the dismiss callback ran exactly once.
 */
package com.jalvadex.base.ui.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.jalvadex.wxd.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    @Test
    public void toastShowsTextAndClosesAfterTwoSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] dismissed = new int[1];
        ToastUtil.getInstance().showWithCallback(activity, "保存成功", () -> dismissed[0]++);
        // The toast is a Dialog, so Robolectric's record of the latest dialog finds it.
        Dialog toast = ShadowDialog.getLatestDialog();
        assertTrue(toast.isShowing());
        assertEquals("保存成功", ((TextView) toast.findViewById(R.id.z_toast_msg_tv)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(toast.isShowing());
        // 1000 + 1100 = 2100 ms in total, which is past the two-second display time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(toast.isShowing());
        assertEquals(1, dismissed[0]);
    }
}
