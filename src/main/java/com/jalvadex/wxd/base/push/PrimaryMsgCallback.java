/*
 * Receives a loaded message list and stores it as the adapter's pinnedMsgs: it refreshes an
 * existing adapter, or on first arrival creates the MsgListAdapter and attaches it to the list
 * view as both adapter and item-click listener.
 */
package com.jalvadex.wxd.base.push;

import com.jalvadex.wxd.base.task.user.MsgListListener;
import com.jalvadex.wxd.base.task.user.model.Msg;

import java.util.List;

class PrimaryMsgCallback extends MsgListListener {

    final MsgCenterActivity activity;

    PrimaryMsgCallback(MsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMsgList(List<Msg> list) {
        if (activity.adapter != null) {
            activity.adapter.pinnedMsgs = list;
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter = new MsgListAdapter(activity);
            activity.adapter.pinnedMsgs = list;
            activity.msg_center_listView.setAdapter(activity.adapter);
            activity.msg_center_listView.setOnItemClickListener(activity.adapter);
        }
    }
}
