/*
 * Builds AppAlertDialog instances with SimpleDialogBuilder on a bare activity and checks what each
 * show variant produces. The checks cover titles, messages, button labels and visibility, which
 * callback runs on a click, and that the dialog closes afterwards. The callbacks write into the
 * calls buffer, which JUnit creates afresh for each test method, so a value such as "cancelok"
 * records the callbacks in the order they fired within one test.
 */
package com.jalvadex.base.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleDialogBuilderTest {
    private Activity activity;
    private final StringBuilder calls = new StringBuilder();

    @Before
    public void setUp() {
        TestSupport.resetShared();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(AppAlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Draining the main looper after the click lets anything the click posted run before the
     * asserts.
     */
    private static void click(Button button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void okAndCancelButtonsRunTheirCallbacksAndClose() {
        AppAlertDialog dialog = new SimpleDialogBuilder(activity).setTitle("删除商品").setMessage("确定删除吗")
                .setPositiveText("删除").setNegativeText("再想想")
                .showWithCallbacks(() -> calls.append("ok"), () -> calls.append("cancel"));
        dialog.show();
        assertEquals("删除商品", text(dialog, R.id.alertTitle));
        assertEquals("确定删除吗", text(dialog, R.id.message));
        Button ok = dialog.getButton(AppAlertDialog.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(AppAlertDialog.BUTTON_NEGATIVE);
        assertEquals("删除", ok.getText().toString());
        assertEquals("再想想", cancel.getText().toString());
        // With positive and negative texts set, the neutral button is hidden.
        assertEquals(View.GONE, dialog.getButton(AppAlertDialog.BUTTON_NEUTRAL).getVisibility());

        click(cancel);
        assertEquals("cancel", calls.toString());
        assertFalse(dialog.isShowing());

        // No button texts are given here, yet a positive button is still present and clickable.
        AppAlertDialog again = new SimpleDialogBuilder(activity).setMessage("x")
                .showWithCallbacks(() -> calls.append("ok"), () -> calls.append("cancel"));
        again.show();
        click(again.getButton(AppAlertDialog.BUTTON_POSITIVE));
        // The earlier "cancel" stays in the buffer, so the new "ok" is appended to give
        // "cancelok".
        assertEquals("cancelok", calls.toString());
        assertFalse(again.isShowing());
    }

    @Test
    public void plainShowHasOneButtonAndNoTitle() {
        AppAlertDialog dialog = new SimpleDialogBuilder(activity).setMessage("已保存").show();
        dialog.show();
        // Without setTitle the whole title area is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.title_template).getVisibility());
        Button only = dialog.getButton(AppAlertDialog.BUTTON_NEUTRAL);
        // A single neutral button with a default label replaces the positive and negative pair.
        assertEquals("确定", only.getText().toString());
        assertEquals(View.GONE, dialog.getButton(AppAlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(AppAlertDialog.BUTTON_NEGATIVE).getVisibility());
        click(only);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customViewDialogConfirmsAndFullWidthTextIsNarrowed() {
        EditText input = new EditText(activity);
        AppAlertDialog dialog = new SimpleDialogBuilder(activity).setTitle("改名").setMessage("ＡＢＣ　１")
                .showWithView(input, () -> calls.append("ok"));
        dialog.show();
        // The given view becomes the first child of the custom frame.
        assertSame(input, ((android.view.ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0));
        assertEquals("ABC 1", text(dialog, R.id.message));
        // showWithView keeps a cancel button even though no negative text or cancel callback was
        // given.
        assertEquals(View.VISIBLE, dialog.getButton(AppAlertDialog.BUTTON_NEGATIVE).getVisibility());
        click(dialog.getButton(AppAlertDialog.BUTTON_POSITIVE));
        assertEquals("ok", calls.toString());
        assertFalse(dialog.isShowing());
    }
}
