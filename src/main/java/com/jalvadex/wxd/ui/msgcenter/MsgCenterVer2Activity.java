/*
 * Hosts the message center: a view pager with two tabs, tab 0 for the blackboard list and tab 1
 * for system messages. loadMessages resets the shared flags and starts one list task per tab.
 * BlackboardCallback and SystemMsgCallback fill the tabs and write flags and times back here, and
 * MainHandler uses them to open a tab once both results have arrived. A registered broadcast, and
 * the pendingReload flag set after a message page is opened, trigger reloads. A url extra in the
 * launching intent is turned into a message id, marked read and opened.
 */
package com.jalvadex.wxd.ui.msgcenter;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.msg.MsgListTask;
import com.jalvadex.wxd.base.task.msg.MsgSetTask;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.msgcenter.adapter.MsgPagerAdapter;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MsgCenterVer2Activity extends TopZActivity {

    /**
     * Created once in initViewPager; both list callbacks write into it, so onPostCreate builds it
     * before calling loadMessages.
     */
    MsgPagerAdapter pagerAdapter;
    @InjectView(R.id.msgcenter_main_view_pager) ViewPager msgcenter_main_view_pager;
    @InjectView(R.id.msgcenter_main_tabstrip) PagerSlidingTabStrip msgcenter_main_tabstrip;

    /**
     * Creation time of the first unread message in each tab, 0 when that tab has none; MainHandler
     * compares the two.
     */
    long unreadSysTime;
    long unreadAcTime;
    int currentTab;
    Handler handler4 = new MainHandler(this);

    /**
     * Reset together by loadMessages; each *Loaded flag turns true when that tab's result arrives,
     * and each has* flag when that tab held unread messages.
     */
    boolean acLoaded = false, sysLoaded = false, hasAc = false, hasSys = false;
    /**
     * Set by OpenMsgCallback; onResume then reloads and clears it.
     */
    boolean pendingReload = false;

    private String getUrlParam(final String url, final String param) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
            return null;
        }

        // Finds the first ?param= or &param= and takes the value up to the next & or ?. For url
        // a?msgtype=1&receiver=7, param receiver gives 7, and an empty value gives an empty
        // string.
        Matcher m = Pattern.compile("(\\?|&)" + param + "=([^&?]*)").matcher(url);
        if (m.find()) {
            return m.group(2);
        }
        return null;
    }

    private void handleIntent(final Intent intent) {
        String url = intent.getStringExtra("url");
        String msgId = null;
        if (!TextUtils.isEmpty(url)) {
            String type = getUrlParam(url, "msgtype");
            String uin = getUrlParam(url, "receiver");
            String sendVersion = getUrlParam(url, "sendversion");
            String msgno = getUrlParam(url, "msgid");
            if ("1".equals(type)) {
                // With msgtype 1, receiver 7, sendversion 2 and msgid 5 this builds
                // wxdmsg_7_ac_2#5. A missing parameter is concatenated as the text null, and any
                // other msgtype leaves msgId null.
                msgId = "wxdmsg_" + uin + "_ac_" + sendVersion + "#" + msgno;
            } else if ("2".equals(type)) {
                msgId = "wxdmsg_" + uin + "_sys_" + sendVersion + "#" + msgno;
            }
            if (!TextUtils.isEmpty(url)) {
                MsgSetTask setTask = new MsgSetTask(activity, 1, msgId);
                setTask.executeWithListener(new OpenMsgCallback(this, url));
            }
        }
    }

    boolean isAfter(long time1, long time2) {
        Date d1 = new Date(time1), d2 = new Date(time2);
        // Equal times count as after.
        return d1.getTime() - d2.getTime() >= 0;
    }

    private void initViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new MsgPagerAdapter(activity, msgcenter_main_tabstrip);
        }
        msgcenter_main_view_pager.setAdapter(pagerAdapter);
        // An off-screen limit of two keeps both pages of this two-page adapter alive.
        msgcenter_main_view_pager.setOffscreenPageLimit(2);
        msgcenter_main_tabstrip.setViewPager(msgcenter_main_view_pager);
    }

    public String getPageTitle() {
        return "消息中心";
    }

    @Override
    public Object getMenuTitle() {
        return getMarkAllReadText();
    }

    @Override
    public void onMenuClick() {
        MsgSetTask setTask = new MsgSetTask(activity, 3, "");
        setTask.executeWithListener(new ClearUnreadCallback(this));
    }

    public String getMarkAllReadText() {
        return "全标已读";
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public Object getTitleText() {
        return getPageTitle();
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    final void loadMessages() {
        // Clearing the flags makes MainHandler wait for both new results, and the menu button
        // stays hidden unless a callback finds unread messages.
        acLoaded = sysLoaded = hasAc = hasSys = false;
        unreadAcTime = unreadSysTime = 0;
        rightButton.setVisibility(View.INVISIBLE);
        MsgListTask acTask = new MsgListTask(activity, 1, true);
        acTask.executeWithListener(new BlackboardCallback(this));
        MsgListTask sysTask = new MsgListTask(activity, 2, true);
        sysTask.executeWithListener(new SystemMsgCallback(this));
    }

    private MsgReceiver receiver;

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        receiver = new MsgReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("XGPushBaseReceiver.UPDATE_LISTVIEW");
        // Only the app's own push receiver sends this action, so the receiver is not exported.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        initViewPager();
        // When pendingReload is already set, the first load is left to onResume.
        if (!pendingReload) {
            loadMessages();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingReload) {
            loadMessages();
            pendingReload = false;
        }
    }
}
