/*
 * Drives the note-type picker screen under Robolectric. A plain caller activity follows the
 * editnote jump link, and the intent it starts is used to build the picker. Each of the picker's
 * three rows is clicked to check which editor it starts for a result and with which note_type. The
 * last captured editor request is then answered twice: a cancelled result leaves the picker open
 * and the shared reload flag unset, and result code 101 finishes the picker and sets the flag.
 */
package com.jalvadex.wxd.ui.findmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.common.CoreWebFragment;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NoteEditorHomeActivityTest {
    @Before
    public void resetShared() {
        // Resets shared state before each test, because this test both writes and reads the static
        // CoreWebFragment.needReload flag.
        TestSupport.resetShared();
    }


    @Test
    public void eachNoteTypeOpensTheEditorAndAPublishClosesAndReloadsTheList() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(UrlJumper.open(caller, "wxd://jump/note/editnote"));
        NoteEditorHomeActivity home = Robolectric.buildActivity(NoteEditorHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("编写笔记", ((TextView) home.findViewById(R.id.top_title)).getText().toString());

        // Each row pairs a row view id with the note_type its click must put on the editor intent:
        // recommend 1, experience 2, activities 3.
        int[][] rows = {{R.id.find_notes_recommend, 1}, {R.id.find_notes_experience, 2}, {R.id.find_notes_activities, 3}};
        ShadowActivity.IntentForResult editor = null;
        for (int[] row : rows) {
            TestSupport.click(home.findViewById(row[0]));
            editor = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(NoteEditorActivity.class.getName(), editor.intent.getComponent().getClassName());
            assertEquals(row[1], editor.intent.getIntExtra("note_type", 0));
            assertEquals(0, editor.requestCode);
        }

        // the editor closed without publishing: stay
        CoreWebFragment.needReload = false;
        shadowOf(home).receiveResult(editor.intent, Activity.RESULT_CANCELED, null);
        assertFalse(home.isFinishing());
        assertFalse(CoreWebFragment.needReload);
        // This test treats result code 101 as a publish: the picker must finish and ask the web
        // list to reload.
        shadowOf(home).receiveResult(editor.intent, 101, null);
        assertTrue(home.isFinishing());
        assertTrue(CoreWebFragment.needReload);
    }
}
