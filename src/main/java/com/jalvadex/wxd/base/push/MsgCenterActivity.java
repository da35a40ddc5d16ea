/*
 * A pass-through screen opened from push notifications. In onStart it asks XGPushManager which
 * notification click started it and takes the message id and an "eventid" value from the click's
 * custom JSON. It forwards both to MsgCenterVer2Activity as the "msgId" and "url" extras and then
 * finishes. It also holds list-loading code: loadMessages starts two MsgListTask requests whose
 * callbacks, PrimaryMsgCallback and SecondaryMsgCallback, fill the shared adapter field. When the
 * home screen is not running, it opens LauncherActivity instead.
 */
package com.jalvadex.wxd.base.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.MsgListTask;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;
import com.jalvadex.wxd.ui.launcher.LauncherActivity;
import com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgCenterActivity extends TopZActivity {
    @InjectView(R.id.msg_center_listView)
    ListView msg_center_listView;

    MsgListAdapter adapter;
    /**
     * Stays -1 when the activity was not started by a notification click, and that -1 is then what
     * gets forwarded.
     */
    private int msgId = -1;
    /**
     * Null unless the click's custom content has a non-null "eventid"; it is forwarded as the
     * "url" extra in either case.
     */
    private String eventUrl;

    @Override
    public boolean isShareEnabled() {
        return false;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The request for uin "0" feeds the adapter's pinnedMsgs and the one for the stored UIN feeds
     * regularMsgs; whichever answers first creates the adapter. If HomeV2ActivityBase.running is
     * false, no request is made and the launcher is opened instead.
     */
    void loadMessages() {
        if (HomeV2ActivityBase.running) {
            // 分别加载uin为"0"和当前uin的消息
            new MsgListTask(activity, "0", "0").executeWithListener(new PrimaryMsgCallback(this));
            new MsgListTask(activity, AppPrefs.getUin(), "0").executeWithListener(new SecondaryMsgCallback(this));
        } else {
            openLauncher();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isTitleBarVisible() {
        // No layout is set (the screen forwards and finishes in onStart), so there is no title bar.
        return false;
    }

    public String getTitleText() {
        return "消息中心";
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public void onMenuClick() {
    }

    public Object getTitleForFrame() {
        return getTitleText();
    }

    /**
     * Marks the launch as coming from a push with the extra Intent_Start_From_Push, then finishes
     * this screen so that going back does not return to it.
     */
    void openLauncher() {
        Intent i = new Intent(this, LauncherActivity.class);
        i.putExtra("Intent_Start_From_Push", true);
        startActivity(i);
        finish();
    }

    /**
     * 收到广播时重新加载消息
     */
    public class MsgReceiver extends BroadcastReceiver {
        MsgCenterActivity activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.loadMessages();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null result means no notification click is attached, which leaves msgId at -1 and
        // eventUrl unchanged.
        XGPushClickedResult click = XGPushManager.onActivityStarted(activity);
        if (click != null) {
            // getMsgId is cast to int, so an id outside the int range loses its high bits.
            msgId = (int) click.getMsgId();
        }
        if (click != null) {
            // 获取自定义key-value
            String customContent = click.getCustomContent();
            // Malformed JSON is caught and printed and leaves eventUrl unset; a missing or null
            // "eventid" also leaves it unset.
            if (customContent != null && customContent.length() != 0) {
                JSONObject obj;
                try {
                    obj = new JSONObject(customContent);
                    System.out.println("MsgCenterActivity:obj--->" + obj);
                    if (!obj.isNull("eventid")) {
                        eventUrl = obj.getString("eventid");
                        System.out.println("MsgCenterActivity:url--->" + eventUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        
        // Runs on every onStart, so this screen always forwards to MsgCenterVer2Activity and
        // finishes rather than staying visible.
        Intent intent = new Intent(this, MsgCenterVer2Activity.class);
        intent.putExtra("msgId", msgId);
        intent.putExtra("url", eventUrl);
        startActivity(intent);
        
		this.finish();
    }

	public String getExtraData() {
		return null;
	}

    @Override
    public Object getMenuTitle()
    {
        return getExtraData();
    }
}
