/*
 * Checks that each of the three buttons on the note-result screen finishes the screen and raises
 * the shared CoreWebFragment.needReload flag. Each button leads somewhere different: the editor
 * home, nowhere, or a web screen showing the published note's URL. open() clears the flag before
 * each launch, so every assertion on the flag reflects only the click just made.
 */
package com.jalvadex.wxd.ui.findmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.common.CoreWebFragment;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindNoteResultActivityTest {
    @Before
    public void resetShared() {
        // TestSupport.resetShared runs before each test so that state one test leaves behind does
        // not reach the next.
        TestSupport.resetShared();
    }

    /**
     * The note_url extra the screen is launched with; the third button must pass it unchanged to
     * the web screen.
     */
    static final String NOTE = "http://127.0.0.1:18765/note/note_detail.html?did=90002&userid=1234567890";

    FindNoteResultActivity open() {
        // Cleared before each launch because the assertions below require the click itself to set
        // the flag.
        CoreWebFragment.needReload = false;
        return Robolectric.buildActivity(FindNoteResultActivity.class,
                new Intent().putExtra("note_url", NOTE)).setup().get();
    }

    @Test
    public void writeAnotherBackToListOrViewTheNote() {
        FindNoteResultActivity result = open();
        TestSupport.click(result.findViewById(R.id.btn_find_notes_result_add_item));
        assertEquals(NoteEditorHomeActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing() && CoreWebFragment.needReload);

        result = open();
        TestSupport.click(result.findViewById(R.id.btn_find_notes_result_back_notelist));
        // The back-to-list button starts nothing and only finishes the screen.
        assertEquals(null, shadowOf(result).getNextStartedActivity());
        assertTrue(result.isFinishing() && CoreWebFragment.needReload);

        result = open();
        TestSupport.click(result.findViewById(R.id.btn_find_notes_result_forward_info));
        Intent note = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(WebTopZActivity.class.getName(), note.getComponent().getClassName());
        assertTrue(note.getExtras().toString(), note.getExtras().toString().contains(NOTE));
        assertTrue(result.isFinishing() && CoreWebFragment.needReload);
    }
}
