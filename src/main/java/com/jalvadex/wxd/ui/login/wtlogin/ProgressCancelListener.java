/*
 * Clears the owner's dialog reference when the user cancels the dialog, so a later dismissProgress
 * finds nothing to dismiss.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener {
    final WechatLogin owner;

    ProgressCancelListener(WechatLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.progressDialog = null;
    }
}
