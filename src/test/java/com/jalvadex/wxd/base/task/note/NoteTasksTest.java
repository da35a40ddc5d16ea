/*
 * Checks that a note detail request the server refuses shows the server's own message and never
 * reaches onResult. Setup starts ApiServer before signing in the seed account, since sign-in goes
 * through that server.
 */
package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The note tasks' own "status"/"message" envelope: a refusal reaches the user. */
@RunWith(RobolectricTestRunner.class)
public class NoteTasksTest {
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void anotherUsersNoteIsRefusedWithTheServersMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onResult throws so a refused note reported as a success fails the test.
        new EventDetailTask(activity, "999", "90001").executeWithListener(new EventDetailListener() {
            @Override
            public void onResult(JSONObject json) {
                throw new AssertionError("refused note reported as read");
            }
        });
        // Success is judged only by the shown text; the wait ends as soon as it matches, or times
        // out after ten seconds.
        TestSupport.waitUntil(() -> "无权查看该笔记".equals(TestSupport.toastText()));
    }
}
