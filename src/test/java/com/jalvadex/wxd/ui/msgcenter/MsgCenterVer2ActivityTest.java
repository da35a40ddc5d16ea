/*
 * Opens the message centre, signed in against the local ApiServer, and waits until both tabs,
 * blackboard and system messages, report loaded through acLoaded and sysLoaded. Tab titles carry
 * an unread count in brackets, read through the pager adapter. serverUnread asks the server
 * separately, so each test can check that opening, deleting or marking all read reached it. A push
 * URL in the intent and the UPDATE_LISTVIEW broadcast drive the other paths, and the pager's
 * current item shows which tab holds the newest unread message.
 */
package com.jalvadex.wxd.ui.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.msg.MsgListListener;
import com.jalvadex.wxd.base.task.msg.MsgListTask;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterVer2ActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private MsgCenterVer2Activity open(Intent intent) {
        MsgCenterVer2Activity a = Robolectric.buildActivity(MsgCenterVer2Activity.class, intent).setup().get();
        // Both flags must be true before the lists or titles are read.
        TestSupport.waitUntil(() -> a.acLoaded && a.sysLoaded);
        return a;
    }

    private static String titles(MsgCenterVer2Activity a) {
        return a.pagerAdapter.getPageTitle(0) + " " + a.pagerAdapter.getPageTitle(1);
    }

    private static ListView list(MsgCenterVer2Activity a, int tab) {
        // Tab 0 is the blackboard and tab 1 the system list; each list is found inside that tab's
        // pager child.
        return (ListView) a.msgcenter_main_view_pager.getChildAt(tab).findViewById(R.id.lv_comm_listview);
    }

    /** The server's unread count of both kinds, as the me tab asks for it. */
    private static int serverUnread(MsgCenterVer2Activity a) {
        // -1 means no answer yet, so the wait ends once the listener has run, even when the count
        // is zero.
        final int[] unread = {-1};
        // The task is built with type 3 and false; only the unread count from the listener is
        // kept.
        new MsgListTask(a, 3, false).executeWithListener(new MsgListListener() {
            @Override
            public void onMessages(List<MsgVer2> messages, int unreadCount) {
                unread[0] = unreadCount;
            }
        });
        TestSupport.waitUntil(() -> unread[0] >= 0);
        return unread[0];
    }

    @Test
    public void tabsCountUnreadAndOpeningMarksRead() {
        MsgCenterVer2Activity a = open(new Intent());
        assertEquals("黑板报[1] 系统消息[1]", titles(a));
        // the newest unread message is on the blackboard
        assertEquals(0, a.msgcenter_main_view_pager.getCurrentItem());
        ListView system = list(a, 1);
        assertEquals(2, system.getAdapter().getCount());

        // Opening a system message drops that tab's count at once and then opens a web page; the
        // server's remaining count of 1 is the blackboard's.
        system.performItemClick(null, 0, 0);
        assertEquals("黑板报[1] 系统消息", titles(a));
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebTopZActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, serverUnread(a));
    }

    @Test
    public void longPressDeletesAndMenuMarksAllRead() {
        MsgCenterVer2Activity a = open(new Intent());
        ListView blackboard = list(a, 0);
        // The long-press listener is called directly, and the dialog's positive button then
        // confirms the delete.
        blackboard.getOnItemLongClickListener().onItemLongClick(blackboard, null, 0, 0);
        AppAlertDialog confirm = (AppAlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitUntil(() -> blackboard.getAdapter().getCount() == 0);
        assertEquals("黑板报 系统消息[1]", titles(a));

        // The right title button marks everything read, so both counts clear and the server
        // reports zero.
        TestSupport.click(a.rightButton);
        TestSupport.waitUntil(() -> titles(a).equals("黑板报 系统消息"));
        assertEquals(0, serverUnread(a));
    }

    @Test
    public void pushUrlMarksReadOpensAndBroadcastReloads() {
        // The URL names message 101 for the signed-in receiver. Opening it marks the message read
        // and passes the URL on unchanged as Intent_Param_URL.
        String url = "http://127.0.0.1:18765/h5/msg?msgtype=1&receiver=1234567890&sendversion=1&msgid=101";
        MsgCenterVer2Activity a = open(new Intent().putExtra("url", url));
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(url, shadowOf(a).getNextStartedActivity().getStringExtra("Intent_Param_URL"));
        assertEquals(1, serverUnread(a));

        // a push arrives: the lists load again
        a.acLoaded = false;
        // The broadcast is limited to the app's own package.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("XGPushBaseReceiver.UPDATE_LISTVIEW").setPackage(a.getPackageName()));
        TestSupport.waitUntil(() -> a.acLoaded);
        assertEquals("黑板报 系统消息[1]", titles(a));
    }

    @Test
    public void reloadPicksTabFromNewLists() {
        MsgCenterVer2Activity a = open(new Intent());
        assertEquals(0, a.msgcenter_main_view_pager.getCurrentItem());
        // the blackboard's only unread message is read: the system tab now holds the newest unread
        list(a, 0).performItemClick(null, 0, 0);
        // Waits for the server to record the read before reloading.
        TestSupport.waitUntil(() -> serverUnread(a) == 1);

        // Both flags are cleared, so the wait covers both reloads; afterwards the pager has moved
        // to tab 1.
        a.acLoaded = a.sysLoaded = false;
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("XGPushBaseReceiver.UPDATE_LISTVIEW").setPackage(a.getPackageName()));
        TestSupport.waitUntil(() -> a.acLoaded && a.sysLoaded);
        assertEquals(1, a.msgcenter_main_view_pager.getCurrentItem());
    }
}
