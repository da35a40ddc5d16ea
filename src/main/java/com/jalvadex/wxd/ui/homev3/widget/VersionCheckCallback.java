/*
 * Compares the server's version with the running one and, if they differ, shows a non-cancelable
 * upgrade dialog. For a forced update it uses a confirm listener and stores nothing. Otherwise it
 * stores the new version, description and URL in AppPrefs before showing the dialog, and when the
 * versions match it clears those three values.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.VersionListener;

class VersionCheckCallback extends VersionListener {
	final VersionUpdateChecker owner;
	final String currentVersion;

	VersionCheckCallback(VersionUpdateChecker versionUpdateChecker,
			String currentVersion) {
		owner = versionUpdateChecker;
		this.currentVersion = currentVersion;
	}

	@Override
	public void onVersionInfo(String newVersion, String description,
			final String downLoadHref, final int forceUpdate) {
		// A plain string comparison, so any difference counts as new, including a lower version.
		if (!newVersion.equals(currentVersion)) {
			// Any nonzero forceUpdate takes this path. The prefs are not written here, and the
			// dialog uses ConfirmClickListener in place of UpdateOkCallback.
			if (forceUpdate != 0) {
				new SimpleDialogBuilder(mContext, false)
						.setTitle("发现新版本 V" + newVersion)
						.setMessage(description).setPositiveText("升级")
						.setCancelable(false)
						.showWithListener(new ConfirmClickListener(this, downLoadHref)).show();
			} else {
				AppPrefs.setNewVersion(newVersion);
				AppPrefs.setNewVersionDesc(description);
				AppPrefs.setNewVersionUrl(downLoadHref);
				new SimpleDialogBuilder(mContext, false)
						.setTitle("发现新版本 V" + newVersion)
						.setMessage(description).setPositiveText("升级")
						.setCancelable(false)
						.showWithOkCallback(new UpdateOkCallback(this, downLoadHref)).show();
			}
		} else {
			// Clears the stored version, description and URL to null when the server reports the
			// current version.
			AppPrefs.setNewVersion(null);
			AppPrefs.setNewVersionDesc(null);
			AppPrefs.setNewVersionUrl(null);
		}
	}
}
