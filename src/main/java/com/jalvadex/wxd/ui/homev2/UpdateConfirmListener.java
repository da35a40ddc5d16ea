/*
 * Button listener for the update dialog shown when closeUpdate is non-zero. It marks that dialog
 * as no longer showing on the activity, then opens the settings dialog with the download URL and
 * false.
 */
package com.jalvadex.wxd.ui.homev2;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback parent;

    final String downloadUrl;

    UpdateConfirmListener(VersionCheckCallback parent, String downloadUrl) {
        super();
        this.parent = parent;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.setDialogShowing(dialog, false);
        parent.activity.showSettingsDialog(this.downloadUrl, false);
    }
}
