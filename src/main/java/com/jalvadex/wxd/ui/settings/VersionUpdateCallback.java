package com.jalvadex.wxd.ui.settings;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.base.task.user.VersionListener;

/**
 * Shows a download dialog when the server reports a version other than the fixed string below.
 */
class VersionUpdateCallback extends VersionListener {

	final SettingsActivity activity;

	VersionUpdateCallback(final SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVersionInfo(String version, String desc, String downloadUrl, int upType) {
		// The match must be exact. Any other string, even an older one, brings up the dialog.
		if (!"1.1.1".equals(version)) {
			new SimpleDialogBuilder(mContext).setTitle("发现新版本V" + version).setMessage(
					desc).setPositiveText("下载").showWithOkCallback(new UpdateDownloadListener(VersionUpdateCallback.this, downloadUrl)).show();
		}
	}
}
