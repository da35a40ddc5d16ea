/*
 * Checks Dialogs.showDialogWithButtons on a bare Activity. The buttons made by createButton are
 * added to dialog_buttons_layout in argument order. A click runs only that button's listener, and
 * the cancel button dismisses the dialog.
 */
package com.jalvadex.wxd.ui.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Before
    public void resetShared() {
        TestSupport.resetShared();
    }

    @Test
    public void buttonDialogListsTheButtonsAndCancelCloses() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> pressed = new ArrayList<>();
        AlertDialog dialog = Dialogs.showDialogWithButtons(act,
                Dialogs.createButton(act, "从相册选择图片", v -> pressed.add("album")),
                Dialogs.createButton(act, "拍摄一张图片", v -> pressed.add("camera")));
        assertTrue(dialog.isShowing());
        LinearLayout buttons = (LinearLayout) dialog.findViewById(R.id.dialog_buttons_layout);
        assertEquals(2, buttons.getChildCount());
        // Child index 1 holds the second argument, so the layout keeps the order in which the
        // buttons were passed.
        assertEquals("拍摄一张图片", ((Button) buttons.getChildAt(1)).getText().toString());
        buttons.getChildAt(1).performClick();
        // pressed holds only camera, so the other button's listener did not run on this click.
        assertEquals("[camera]", pressed.toString());

        dialog.findViewById(R.id.dialog_cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        // No assertion follows: the test only requires that clicking cancel on a dismissed dialog
        // does not throw.
        dialog.findViewById(R.id.dialog_cancel_btn).performClick(); // a second tap does nothing
    }
}
