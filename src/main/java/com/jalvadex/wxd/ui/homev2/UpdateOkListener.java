/*
 * Ok callback for the update dialog shown when closeUpdate is zero; it opens the settings dialog
 * with the download URL and true.
 */
package com.jalvadex.wxd.ui.homev2;

import com.jalvadex.base.ui.dialog.OkCallback;

class UpdateOkListener implements OkCallback {
    final VersionCheckCallback parent;

    final String downloadUrl;

    UpdateOkListener(VersionCheckCallback parent, String downloadUrl) {
        super();
        this.parent = parent;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void ok() {
        parent.activity.showSettingsDialog(this.downloadUrl, true);
    }
}
