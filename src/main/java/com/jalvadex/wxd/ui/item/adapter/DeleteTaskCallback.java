/*
 * Handles a successful delete state update. It shows a toast in the callback's context and stops
 * the list's pull-to-refresh indicator, reaching the adapter through the dialog and click listener
 * chain.
 */
package com.jalvadex.wxd.ui.item.adapter;

import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.wxd.base.task.item.UpdateItemStateCallback;

class DeleteTaskCallback extends UpdateItemStateCallback {
    final DeleteDialogListener confirmListener;

    DeleteTaskCallback(DeleteDialogListener deleteDialogListener) {
        this.confirmListener = deleteDialogListener;
    }

    @Override
    public void onItemStateUpdated() {
        ToastUtil.getInstance().show(this.mContext, "\u5220\u9664\u5546\u54c1\u6210\u529f");
        this.confirmListener.deleteClick.adapter.listView.setRefreshing(false);
    }
}
