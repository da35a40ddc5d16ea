/*
 * Handles a successful take-offline update by showing a toast and stopping the pull-to-refresh
 * indicator.
 */
package com.jalvadex.wxd.ui.item.adapter;

import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.wxd.base.task.item.UpdateItemStateCallback;

class OfflineTaskCallback extends UpdateItemStateCallback {
    final OfflineDialogListener confirmListener;

    OfflineTaskCallback(OfflineDialogListener offlineDialogListener) {
        this.confirmListener = offlineDialogListener;
    }

    @Override
    public void onItemStateUpdated() {
        ToastUtil.getInstance().show(this.mContext, "\u4e0b\u67b6\u6210\u529f");
        this.confirmListener.offlineClick.adapter.listView.setRefreshing(false);
        // Unlike the delete path, this one also calls nextSession on the adapter after the update.
        this.confirmListener.offlineClick.adapter.nextSession();
    }
}
