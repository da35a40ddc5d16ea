/*
 * After the delete task succeeds, lowers the tab's badge if the message was unread, removes the
 * message from the adapter's list and redraws the list.
 */
package com.jalvadex.wxd.ui.msgcenter.adapter;

import com.jalvadex.base.io.log.Logger;
import com.jalvadex.wxd.base.task.msg.MsgSetListener;

class DeleteCallback extends MsgSetListener {
    final DeleteConfirmListener listener;

    DeleteCallback(DeleteConfirmListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // Read messages are not counted in the badge.
        if (!listener.msg.getIsread()) {
            listener.adapter.pager.refreshTab(listener.adapter.tabIndex);
        }
        listener.adapter.messages.remove(listener.msg);
        listener.adapter.notifyDataSetChanged();
        Logger.t(mContext, "已删除！");
    }
}
