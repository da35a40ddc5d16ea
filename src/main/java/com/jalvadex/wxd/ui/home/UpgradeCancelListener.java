/*
 * Dialog click handler used by VersionCheckCallback when updateType is nonzero. It passes the
 * dialog to ok(..., false) and then calls startDownload with the stored URL and false; the button
 * index is ignored.
 */
package com.jalvadex.wxd.ui.home;

import android.content.DialogInterface;

class UpgradeCancelListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback owner;
    final String val$downloadUrl;

    UpgradeCancelListener(VersionCheckCallback owner, String downloadUrl) {
        this.owner = owner;
        this.val$downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.owner.this$0.ok(dialogInterface, false);
        this.owner.this$0.startDownload(this.val$downloadUrl, false);
    }
}
