/*
 * Handles the result for tab 0. When there are unread messages it shows the menu button, sets
 * hasAc and stores the first unread message's time. It then marks tab 0 loaded, pings MainHandler,
 * updates the tab badge and installs a new list adapter.
 */
package com.jalvadex.wxd.ui.msgcenter;

import android.view.View;

import com.jalvadex.wxd.base.task.msg.MsgListListener;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;
import com.jalvadex.wxd.ui.msgcenter.adapter.MsgListAdapter;

import java.util.List;

class BlackboardCallback extends MsgListListener {
    final MsgCenterVer2Activity activity;

    BlackboardCallback(MsgCenterVer2Activity act) {
        activity = act;
    }

    @Override
    public void onMessages(List<MsgVer2> messages, int unreadCount) {
        if (unreadCount > 0) {
            activity.rightButton.setVisibility(View.VISIBLE);
            activity.hasAc = true;
            // Takes the first unread message in list order; if none is flagged unread,
            // unreadAcTime keeps the 0 set by loadMessages.
            for (int i = 0; i < messages.size(); i++) {
                if (!messages.get(i).getIsread()) {
                    activity.unreadAcTime = messages.get(i).getCreatetime();
                    break;
                }
            }
        }
        activity.acLoaded = true;
        activity.handler4.sendEmptyMessage(100);
        activity.pagerAdapter.updateTab(0, unreadCount);
        activity.pagerAdapter.setFirstAdapter(new MsgListAdapter(mContext, messages, activity.pagerAdapter, 0));
    }
}
