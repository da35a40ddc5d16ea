/*
 * Confirm callback for an update dialog. On confirmation it passes the URL given at construction
 * to DownloadHelper, using the version callback's mContext as the context.
 */
package com.jalvadex.wxd.ui.settings;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.base.util.DownloadHelper;

class UpdateDownloadListener implements OkCallback {

	final VersionUpdateCallback versionCallback;

	final String downloadUrl;

	UpdateDownloadListener(final VersionUpdateCallback versionCallback, final String downloadUrl) {
		this.versionCallback = versionCallback;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void ok() {
		DownloadHelper.download(versionCallback.mContext, downloadUrl);
	}

}
