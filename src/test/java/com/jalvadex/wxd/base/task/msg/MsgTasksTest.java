package com.jalvadex.wxd.base.task.msg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message lists with their unread counts, marking read and deleting, through the message tasks. */
@RunWith(RobolectricTestRunner.class)
public class MsgTasksTest {
    Activity activity;
    List<MsgVer2> msgs;
    int unread;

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

    void list(int type) {
        msgs = null;
        new MsgListTask(activity, type, false).executeWithListener(new MsgListListener() {
            @Override
            public void onMessages(List<MsgVer2> messages, int unreadCount) {
                unread = unreadCount;
                msgs = messages;
            }
        });
        TestSupport.waitUntil(() -> msgs != null);
    }

    void set(int optype, String msgId) {
        boolean[] done = new boolean[1];
        new MsgSetTask(activity, optype, msgId).executeWithListener(new MsgSetListener() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        TestSupport.waitUntil(() -> done[0]);
    }

    @Test
    public void readStateAndDeletionAreKept() {
        list(2);
        assertEquals(2, msgs.size());
        assertEquals(false, msgs.get(0).getIsread());
        assertEquals(true, msgs.get(1).getIsread());
        list(3);
        assertEquals(2, unread);

        set(1, "wxdmsg_1234567890_sys_1#102");
        list(2);
        assertEquals(true, msgs.get(0).getIsread());
        list(3);
        assertEquals(1, unread);

        set(2, "wxdmsg_1234567890_sys_1#103");
        list(2);
        assertEquals(1, msgs.size());
        set(3, "");
        list(3);
        assertEquals(0, unread);
    }
}
