/*
 * Mirrors PrimaryMsgCallback for the other half of the list: the result goes to regularMsgs.
 * Whichever callback returns first creates and attaches the adapter, and the later one only sets
 * its field and calls notifyDataSetChanged.
 */
package com.jalvadex.wxd.base.push;

import com.jalvadex.wxd.base.task.user.MsgListListener;
import com.jalvadex.wxd.base.task.user.model.Msg;

import java.util.List;

class SecondaryMsgCallback extends MsgListListener {

    final MsgCenterActivity activity;

    SecondaryMsgCallback(MsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMsgList(List<Msg> list) {
        if (activity.adapter != null) {
            activity.adapter.regularMsgs = list;
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter = new MsgListAdapter(activity);
            activity.adapter.regularMsgs = list;
            activity.msg_center_listView.setAdapter(activity.adapter);
            activity.msg_center_listView.setOnItemClickListener(activity.adapter);
        }
    }
}
