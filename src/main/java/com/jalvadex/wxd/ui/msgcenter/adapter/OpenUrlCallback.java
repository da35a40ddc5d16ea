/*
 * Opens a list message's page in WebTopZActivity only after the task marking it read succeeds;
 * MsgListAdapter has already updated the read flag and badge before starting that task.
 */
package com.jalvadex.wxd.ui.msgcenter.adapter;

import com.jalvadex.wxd.base.task.msg.MsgSetListener;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

class OpenUrlCallback extends MsgSetListener {
    final MsgListAdapter adapter;
    final MsgVer2 msg;

    OpenUrlCallback(MsgListAdapter adapter, MsgVer2 msg) {
        super();
        this.adapter = adapter;
        this.msg = msg;
    }

    @Override
    public void onSuccess() {
        WebTopZActivity.start(mContext, "消息正文", msg.getUrl(), false, true);
    }
}
