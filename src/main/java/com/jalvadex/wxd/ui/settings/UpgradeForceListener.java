package com.jalvadex.wxd.ui.settings;

import com.jalvadex.base.ui.dialog.OkCallback;

/**
 * Confirm callback that downloads the update URL with startUpdate's second argument set to true.
 */
class UpgradeForceListener implements OkCallback {

	final VersionCheckCallback2 parent;

	final String downloadUrl;

	UpgradeForceListener(final VersionCheckCallback2 parent, final String downloadUrl) {
		this.parent = parent;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void ok() {
		parent.fragment.startUpdate(downloadUrl, true);
	}

}
