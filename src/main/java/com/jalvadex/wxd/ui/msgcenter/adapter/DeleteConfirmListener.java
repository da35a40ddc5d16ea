/*
 * Runs when the delete dialog from a long click is confirmed: starts MsgSetTask with code 2 and
 * the message id, and passes itself to DeleteCallback so that the adapter and message stay
 * reachable.
 */
package com.jalvadex.wxd.ui.msgcenter.adapter;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.base.task.msg.MsgSetTask;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;

class DeleteConfirmListener implements OkCallback {

    final MsgListAdapter adapter;
    final MsgVer2 msg;

    DeleteConfirmListener(MsgListAdapter adapter, MsgVer2 msg) {
        this.adapter = adapter;
        this.msg = msg;
    }

    @Override
    public void ok() {
        new MsgSetTask(adapter.activity, 2, msg.getMsgid()).executeWithListener(new DeleteCallback(this));
    }
}
