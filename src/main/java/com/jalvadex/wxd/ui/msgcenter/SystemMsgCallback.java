/*
 * Mirrors BlackboardCallback for tab 1. On unread messages it shows the menu button, sets hasSys
 * and records the first unread time, then marks tab 1 loaded and refreshes its badge and list.
 */
package com.jalvadex.wxd.ui.msgcenter;

import android.view.View;

import com.jalvadex.wxd.base.task.msg.MsgListListener;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;
import com.jalvadex.wxd.ui.msgcenter.adapter.MsgListAdapter;

import java.util.List;

class SystemMsgCallback extends MsgListListener {
    final MsgCenterVer2Activity activity;

    SystemMsgCallback(MsgCenterVer2Activity act) {
        activity = act;
    }

    @Override
    public void onMessages(List<MsgVer2> messages, int unreadCount) {
        if (unreadCount > 0) {
            activity.rightButton.setVisibility(View.VISIBLE);
            activity.hasSys = true;
            for (int i = 0; i < messages.size(); i++) {
                if (!messages.get(i).getIsread()) {
                    activity.unreadSysTime = messages.get(i).getCreatetime();
                    break;
                }
            }
        }
        activity.sysLoaded = true;
        // Both callbacks send this message, but MainHandler switches tab only once acLoaded and
        // sysLoaded are both true, so whichever result arrives second decides.
        activity.handler4.sendEmptyMessage(100);
        activity.pagerAdapter.updateTab(1, unreadCount);
        activity.pagerAdapter.setSecondAdapter(new MsgListAdapter(mContext, messages, activity.pagerAdapter, 1));
    }
}
