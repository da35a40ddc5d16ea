package com.jalvadex.wxd.ui.settings;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.base.task.user.VersionListener;

/**
 * Shows a download dialog when the server reports a version other than the one that was sent.
 */
class VersionUpdateCallback extends VersionListener {

	final SettingsActivity activity;
	final String currentVersion;

	VersionUpdateCallback(final SettingsActivity activity, String currentVersion) {
		this.activity = activity;
		this.currentVersion = currentVersion;
	}

	@Override
	public void onVersionInfo(String version, String desc, String downloadUrl, int upType) {
		// The match must be exact. Any other string, even an older one, brings up the dialog.
		if (!version.equals(currentVersion)) {
			new SimpleDialogBuilder(mContext).setTitle("发现新版本V" + version).setMessage(
					desc).setPositiveText("下载").showWithOkCallback(new UpdateDownloadListener(VersionUpdateCallback.this, downloadUrl)).show();
		}
	}
}
