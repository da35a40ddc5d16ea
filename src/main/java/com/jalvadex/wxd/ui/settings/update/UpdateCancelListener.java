/*
 * When the progress dialog is cancelled, which the back key can do only if it was built as
 * cancelable, this flags the current downloader so it stops and then reports onCancelled to the
 * callback.
 */
package com.jalvadex.wxd.ui.settings.update;

import android.content.DialogInterface;

/**
 * 版本更新对话框取消事件监听者
 */
class UpdateCancelListener implements DialogInterface.OnCancelListener {
    final UpdateProgressDialog dialog;

    UpdateCancelListener(UpdateProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.dialog.downloader.setCancelled(true);
        this.dialog.callback.onCancelled();
    }
}
