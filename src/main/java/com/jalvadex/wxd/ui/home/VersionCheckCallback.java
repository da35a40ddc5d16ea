/*
 * Compares the server-reported version with the version given at construction. On a mismatch it
 * shows a non-cancelable upgrade dialog whose title ends in "V" plus the new version. A nonzero
 * updateType wires the dialog to UpgradeCancelListener; zero first stores the version, description
 * and URL in AppPrefs and wires the dialog to UpgradeOkListener.
 */
package com.jalvadex.wxd.ui.home;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.VersionListener;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;

class VersionCheckCallback extends VersionListener {
    final HomeV2ActivityBase this$0;
    final String val$currentVersion;

    VersionCheckCallback(HomeV2ActivityBase homeActivity, String currentVersion) {
        this.this$0 = homeActivity;
        this.val$currentVersion = currentVersion;
    }

    @Override // com.jalvadex.wxd.base.task.user.VersionListener
    public void onVersionInfo(String version, String description, String downloadUrl, int updateType) {
        // The check is plain string equality, so any difference counts as new, including an older
        // server version. For example, "2.1" and "2.10" are treated as different.
        if (!version.equals(this.val$currentVersion)) {
            if (updateType != 0) {
                new SimpleDialogBuilder(this.this$0, false).setTitle("发现新版本 V" + version).setMessage(description).setPositiveText("升级").setCancelable(false).showWithListener(new UpgradeCancelListener(this, downloadUrl)).show();
                return;
            }
            AppPrefs.setNewVersion(version);
            AppPrefs.setNewVersionDesc(description);
            AppPrefs.setNewVersionUrl(downloadUrl);
            new SimpleDialogBuilder(this.this$0, false).setTitle("发现新版本 V" + version).setMessage(description).setPositiveText("升级").setCancelable(false).showWithOkCallback(new UpgradeOkListener(this, downloadUrl)).show();
            return;
        }
        // A matching version sets all three preferences to null, which clears whatever an earlier
        // mismatch stored at the lines above.
        AppPrefs.setNewVersion(null);
        AppPrefs.setNewVersionDesc(null);
        AppPrefs.setNewVersionUrl(null);
    }
}
