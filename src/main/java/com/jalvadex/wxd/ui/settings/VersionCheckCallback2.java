/*
 * Handles a version check result for SettingsMainFragment. A version equal to the current one
 * shows a short toast saying the app is already up to date. Otherwise a non-cancelable upgrade
 * dialog shows the update log. When upType is above zero, the dialog gets an
 * UpgradeCancelListener, which calls startUpdate with false; otherwise it gets an
 * UpgradeForceListener, which calls it with true.
 */
package com.jalvadex.wxd.ui.settings;

import android.widget.Toast;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.user.VersionListener;

class VersionCheckCallback2 extends VersionListener {

	final SettingsMainFragment fragment;

	final String currentVersion;

	VersionCheckCallback2(final SettingsMainFragment fragment, final String currentVersion) {
		this.fragment = fragment;
		this.currentVersion = currentVersion;
	}

	@Override
	public void onVersionInfo(String newVersion, String versionUpdateLog, String u,
			int upType) {
		// This is plain string equality, so any difference counts as a new version, even an older
		// server version.
		if (newVersion.equals(currentVersion)) {
			Toast.makeText(fragment.getActivity(),
					fragment.getResources().getString(R.string.tips_already_is_latest),
							Toast.LENGTH_SHORT).show();
		} else if (upType > 0) {
			new SimpleDialogBuilder(fragment.getActivity(), false)
					.setTitle("发现新版本 V" + newVersion)
					.setMessage(versionUpdateLog).setPositiveText("升级").setCancelable(false)
					.showWithListener(new UpgradeCancelListener(VersionCheckCallback2.this, u))
					.show();

		} else {
			new SimpleDialogBuilder(fragment.getActivity(), false)
					.setTitle("发现新版本 V" + newVersion)
					.setMessage(versionUpdateLog).setPositiveText("升级").setCancelable(false)
					.showWithOkCallback(new UpgradeForceListener(VersionCheckCallback2.this, u))
					.show();
		}
	}

}
