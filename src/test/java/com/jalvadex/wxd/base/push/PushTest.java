/*
 * Tests push handling against a local ApiServer. A broadcast of the push action must be stored as
 * a row in the notification table and trigger one list-refresh broadcast. A clicked push opening
 * MsgCenterActivity must forward its msgId and url to MsgCenterVer2Activity, which then opens that
 * url. MsgDetailActivity must render messages fetched through MsgListTask. Each test clears shared
 * statics first, including the notification store, which keeps the first context it was given.
 */
package com.jalvadex.wxd.base.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.view.View;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.user.MsgListListener;
import com.jalvadex.wxd.base.task.user.MsgListTask;
import com.jalvadex.wxd.base.task.user.model.Msg;
import com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push receiver, the push click's entry screen and the message detail screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Application context that the broadcasts go through and the notification database helper is
     * opened with.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before the server starts so this test's screens and receiver see a fresh
        // notification store and no leftover banners.
        TestSupport.resetShared();
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void shownNotificationIsStoredAndListUpdated() {
        // One-slot array because the anonymous receiver can only change an effectively final local
        // through its contents.
        int[] updates = new int[1];
        // Counts broadcasts of the list-refresh action; registered as not exported, so only
        // broadcasts from inside the app reach it.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates[0]++;
            }
        }, new IntentFilter("XGPushBaseReceiver.UPDATE_LISTVIEW"), Context.RECEIVER_NOT_EXPORTED);

        // setPackage limits delivery to this app's receivers; TYPE_SHOWED marks a notification
        // that has been displayed, which is the case that gets stored.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_SHOWED)
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 7001L)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "新订单")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "订单D1503等待发货"));
        // Waits for exactly one refresh. If two arrived between checks the condition would never
        // hold and the wait would time out.
        TestSupport.waitUntil(() -> updates[0] == 1);

        try (Cursor c = new NotificationDbHelper(app).getReadableDatabase()
                .rawQuery("SELECT msg_id, title, content FROM notification", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(7001L, c.getLong(0));
            assertEquals("新订单", c.getString(1));
            assertEquals("订单D1503等待发货", c.getString(2));
            // moveToFirst already proved one row exists; a count of 1 shows the push was stored
            // once, not duplicated.
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void pushClickOpensMessageCenter() {
        // The message center is opened as the signed-in seed account, with the session cookies
        // signIn stores.
        TestSupport.signIn();
        // The url's msgid=101 matches the EXTRA_MSG_ID below, so both ways of naming the message
        // agree.
        String url = ApiServer.HOST + "/h5/activity/spring?msgtype=1&receiver=1234567890&sendversion=1&msgid=101";
        Intent click = new Intent(app, MsgCenterActivity.class)
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_CLICKED)
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 101L)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"eventid\":\"" + url + "\"}");
        // The entry screen only forwards: once set up it must already be finishing, with the
        // center as its started activity.
        MsgCenterActivity entry = Robolectric.buildActivity(MsgCenterActivity.class, click).setup().get();
        assertTrue(entry.isFinishing());
        Intent center = shadowOf(entry).getNextStartedActivity();
        assertEquals(MsgCenterVer2Activity.class.getName(), center.getComponent().getClassName());
        // The push's long message id 101L arrives at the center as an int extra named msgId.
        assertEquals(101, center.getIntExtra("msgId", -1));
        assertEquals(url, center.getStringExtra("url"));

        MsgCenterVer2Activity list = Robolectric.buildActivity(MsgCenterVer2Activity.class, center).setup().get();
        // peekNextStartedActivity leaves the intent queued for the next line to take. The wait is
        // needed because the url is opened only after something asynchronous completes.
        TestSupport.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(url, shadowOf(list).getNextStartedActivity().getStringExtra("Intent_Param_URL"));
    }

    @Test
    public void detailShowsMessageAndReadMoreOnlyWithUrl() {
        TestSupport.signIn();
        List<Msg> msgs = new ArrayList<>();
        // Fetches types "0" and "1" with the same "0" argument, appending each result to msgs in
        // that order.
        for (String type : new String[] {"0", "1"}) {
            // Any activity serves as the task's context here; this one is built with no extras.
            MsgDetailActivity any = Robolectric.buildActivity(MsgDetailActivity.class).setup().get();
            new MsgListTask(any, type, "0").executeWithListener(new MsgListListener() {
                @Override
                public void onMsgList(List<Msg> msgList) {
                    msgs.addAll(msgList);
                }
            });
            // The size is taken before each fetch, so the wait ends only once that fetch has added
            // at least one message.
            int size = msgs.size();
            TestSupport.waitUntil(() -> msgs.size() > size);
        }

        MsgDetailActivity pinned = open(msgs.get(0));
        assertEquals("小店服务协议更新", pinned.msg_body_title_textView.getText().toString());
        assertEquals("消息ID：501", pinned.msg_body_id_textView.getText().toString());
        // The expected day reads createtime as epoch milliseconds in the default time zone;
        // startsWith allows the screen to show a time after the date.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Long.parseLong(msgs.get(0).getCreatetime())));
        assertTrue(pinned.msg_body_time_textView.getText().toString().startsWith(day));
        // Clicked through TestSupport so ButterKnife's debounce flag is on; the read-more button
        // must start a screen carrying the message's url.
        TestSupport.click(pinned.msg_body_read_more_button);
        assertEquals(msgs.get(0).getUrl(), shadowOf(pinned).getNextStartedActivity().getStringExtra("Intent_Param_URL"));

        MsgDetailActivity own = open(msgs.get(1));
        assertEquals("欢迎使用微店，先发布你的第一件商品吧。", own.msg_body_content_textView.getText().toString());
        // INVISIBLE rather than GONE: the button is hidden but keeps its place in the layout.
        assertEquals(View.INVISIBLE, own.msg_body_read_more_button.getVisibility());
    }

    /**
     * Opens the detail screen with the Msg itself as the Intent_Msg_Content extra, which putExtra
     * only accepts because Msg is Serializable or Parcelable.
     */
    static MsgDetailActivity open(Msg msg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class)
                .putExtra("Intent_Msg_Content", msg);
        return Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
    }
}
