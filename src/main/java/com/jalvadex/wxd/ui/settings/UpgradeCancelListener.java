package com.jalvadex.wxd.ui.settings;

import android.content.DialogInterface;

/**
 * Dialog button listener that downloads the update URL with startUpdate's second argument set to
 * false.
 */
class UpgradeCancelListener implements DialogInterface.OnClickListener {

	final VersionCheckCallback2 parent;

	final String downloadUrl;

	UpgradeCancelListener(final VersionCheckCallback2 parent, final String downloadUrl) {
		this.parent = parent;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.fragment.startUpdate(downloadUrl, false);
	}

}
