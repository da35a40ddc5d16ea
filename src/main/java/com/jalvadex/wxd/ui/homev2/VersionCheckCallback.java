/*
 * Compares the server's version string with the running one. On a mismatch it shows an update
 * dialog that cannot be cancelled; on a match it clears the saved new-version details. The
 * closeUpdate flag picks the dialog: non-zero uses UpdateConfirmListener and saves nothing, while
 * zero first saves the version, description and URL to AppPrefs and then uses UpdateOkListener.
 */
package com.jalvadex.wxd.ui.homev2;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.VersionListener;

class VersionCheckCallback extends VersionListener {

    final HomeV2ActivityBase activity;

    final String currentVersion;

    VersionCheckCallback(HomeV2ActivityBase activity, String currentVersion) {
        super();
        this.activity = activity;
        this.currentVersion = currentVersion;
    }

    @Override
    public void onVersionInfo(String newVersion, String updateInfo, String newVersionUrl,
            int closeUpdate) {

        // This is plain string equality, so any difference counts as new, including an older
        // server version; for example, "1.2" and "1.2.0" differ. newVersion must not be null.
        if (!newVersion.equals(this.currentVersion)) {
            if (closeUpdate != 0)
            {
                SimpleDialogBuilder builder = new SimpleDialogBuilder(this.activity, false);
                builder.setTitle((CharSequence) ("发现新版本 V" + newVersion)).setMessage((CharSequence) updateInfo).setPositiveText("升级")
                        .setCancelable(false);
                builder.showWithListener(new UpdateConfirmListener(this, newVersionUrl))
                        .show();
            } else
            {
                // The update details are saved only in this branch, so they outlast the dialog.
                AppPrefs.setNewVersion(newVersion);
                AppPrefs.setNewVersionDesc(updateInfo);
                AppPrefs.setNewVersionUrl(newVersionUrl);

                SimpleDialogBuilder builder = new SimpleDialogBuilder(this.activity, false);
                builder.setTitle((CharSequence) ("发现新版本 V" + newVersion)).setMessage((CharSequence) updateInfo).setPositiveText("升级")
                        .setCancelable(false);
                builder.showWithOkCallback(new UpdateOkListener(this, newVersionUrl))
                        .show();
            }
        } else // 如果没有新版本，清理保存的新版本信息
        {
            // Setting null removes any update details saved by an earlier check.
            AppPrefs.setNewVersion(null);
            AppPrefs.setNewVersionDesc(null);
            AppPrefs.setNewVersionUrl(null);
        }
    }
}
