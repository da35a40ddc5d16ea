/*
 * Runs after the task marking the launching URL's message read succeeds: it opens that URL in
 * WebTopZActivity and sets pendingReload, so onResume reloads both lists on return.
 */
package com.jalvadex.wxd.ui.msgcenter;

import com.jalvadex.wxd.base.task.msg.MsgSetListener;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

class OpenMsgCallback extends MsgSetListener {
    final MsgCenterVer2Activity activity;
    final String url;

    OpenMsgCallback(MsgCenterVer2Activity act, String url) {
        activity = act;
        this.url = url;
    }

    @Override
    public void onSuccess() {
        WebTopZActivity.start(mContext, "消息正文", url, false, true);
        activity.pendingReload = true;
    }
}
