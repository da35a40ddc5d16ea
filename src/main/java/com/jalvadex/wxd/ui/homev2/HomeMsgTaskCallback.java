/*
 * Uses the unread count from a message-list task to show or hide the new-message marker in the
 * side menu; the message list itself is ignored, and errors and network failures do nothing.
 */
package com.jalvadex.wxd.ui.homev2;

import com.jalvadex.wxd.base.task.msg.MsgListListener;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;

import java.util.List;

class HomeMsgTaskCallback extends MsgListListener {

    final HomeV2ActivityBase activity;

    HomeMsgTaskCallback(HomeV2ActivityBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void onNetError(Exception ex) {

    }

    @Override
    public void onMessages(List<MsgVer2> messages, int unReadNum) {
        // Any count above zero shows the marker; zero or a negative count hides it.
        activity.sideMenuFragment.setMsgMarkerVisible(unReadNum > 0);

    }

}
