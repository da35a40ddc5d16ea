package com.jalvadex.wxd.base.task.note;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.note.model.NoteContent;
import com.jalvadex.wxd.base.task.note.model.NoteSummary;
import com.jalvadex.wxd.base.task.note.model.ShopkeeperNote;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A shopkeeper note published, read, changed, and refused to others, through the note tasks. */
@RunWith(RobolectricTestRunner.class)
public class NoteTasksTest {
    Activity activity;
    JSONObject[] result = new JSONObject[1];

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    EventDetailListener detailInto(ShopkeeperNote[] note) {
        return new EventDetailListener() {
            @Override
            public void onResult(JSONObject json) {
                note[0] = new Gson().fromJson(json.optJSONObject("data").toString(), ShopkeeperNote.class);
            }
        };
    }

    ShopkeeperNote detail(String userId, String id) {
        ShopkeeperNote[] note = new ShopkeeperNote[1];
        new EventDetailTask(activity, userId, id).executeWithListener(detailInto(note));
        TestSupport.waitUntil(() -> note[0] != null);
        return note[0];
    }

    @Test
    public void publishedNoteReadsBackChangesAndIsRefusedToOthers() throws Exception {
        NoteContent content = new NoteContent();
        content.setGtitle("茶器的故事");
        content.setGdesc("一把紫砂壶，三年养成。");
        String json = new Gson().toJson(content);
        new SetEventTask(activity, "茶器的故事", new Gson().toJson(new NoteSummary()), json, "113.94", "22.52")
                .executeWithListener(new SetEventListener() {
                    @Override
                    public void onResult(JSONObject j) {
                        result[0] = j;
                    }
                });
        TestSupport.waitUntil(() -> result[0] != null);
        String id = result[0].getJSONObject("data").getString("id");

        ShopkeeperNote note = detail(AppPrefs.getUin(), id);
        assertEquals("茶器的故事", note.getTitle());
        assertEquals("一把紫砂壶，三年养成。", note.getContent().getGdesc());

        result[0] = null;
        new ModifyEventTask(activity, "紫砂壶的故事", id, AppPrefs.getUin(), new Gson().toJson(new NoteSummary()), json)
                .executeWithListener(new ModifyEventListener() {
                    @Override
                    public void onResult(JSONObject j) {
                        result[0] = j;
                    }
                });
        TestSupport.waitUntil(() -> result[0] != null);
        assertEquals("紫砂壶的故事", detail(AppPrefs.getUin(), id).getTitle());

        // another user's id: the status envelope's message reaches the user
        new EventDetailTask(activity, "999", id).executeWithListener(detailInto(new ShopkeeperNote[1]));
        TestSupport.waitUntil(() -> "无权查看该笔记".equals(TestSupport.toastText()));
    }
}
