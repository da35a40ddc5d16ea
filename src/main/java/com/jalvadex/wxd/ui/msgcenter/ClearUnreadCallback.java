/*
 * Completes the menu's mark-all request: on success both badges go to zero, every loaded message
 * is marked read, and the menu button hides until a later load finds unread messages.
 */
package com.jalvadex.wxd.ui.msgcenter;

import android.view.View;

import com.jalvadex.wxd.base.task.msg.MsgSetListener;

class ClearUnreadCallback extends MsgSetListener {
    final MsgCenterVer2Activity activity;

    ClearUnreadCallback(MsgCenterVer2Activity act) {
        super();
        this.activity = act;
    }

    @Override
    public void onSuccess() {
        activity.pagerAdapter.refreshAll();
        activity.rightButton.setVisibility(View.INVISIBLE);
    }
}
