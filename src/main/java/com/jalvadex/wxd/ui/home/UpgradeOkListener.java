/*
 * OkCallback used by VersionCheckCallback when updateType is 0. Confirming calls startDownload
 * with the stored URL and true, unlike UpgradeCancelListener, which passes false.
 */
package com.jalvadex.wxd.ui.home;

import com.jalvadex.base.ui.dialog.OkCallback;

class UpgradeOkListener implements OkCallback {
    final VersionCheckCallback owner;
    final String val$downloadUrl;

    UpgradeOkListener(VersionCheckCallback owner, String downloadUrl) {
        this.owner = owner;
        this.val$downloadUrl = downloadUrl;
    }

    @Override // com.jalvadex.base.ui.dialog.OkCallback
    public void ok() {
        this.owner.this$0.startDownload(this.val$downloadUrl, true);
    }
}
