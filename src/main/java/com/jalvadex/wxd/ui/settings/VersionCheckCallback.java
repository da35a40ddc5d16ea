/*
 * Handles the server's version answer for checkForUpdate by comparing it exactly, as a string,
 * with the version that was sent. If they are equal, only a hint shows. Otherwise a non-cancelable
 * dialog titled with the new version offers the upgrade.
 */
package com.jalvadex.wxd.ui.settings;

import android.widget.Toast;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.user.VersionListener;

/**
 * 检查版本
 */
class VersionCheckCallback extends VersionListener {
  final SettingsMainFragmentVer2 fragment;
  final String version;

  VersionCheckCallback(
      SettingsMainFragmentVer2 fragment,
      String version)
  {
    this.fragment = fragment;
    this.version = version;
  }

  @Override
  public void onVersionInfo(String newVersion, String verDesc, String downloadUrl,
      int forcedUpgrade) {
    // Exact match: "2.3.1" against "2.3.1" shows the up-to-date hint, while "2.3.0" against
    // "2.3.1" opens a dialog.
    if (newVersion.equals(version)) {
      Toast.makeText(fragment.getActivity(),
          fragment.getResources().getString(R.string.hint_version_new),
          Toast.LENGTH_SHORT).show();
    } else if (forcedUpgrade > 0) {
      new SimpleDialogBuilder(fragment.getActivity(), false).setTitle("发现新版本 V" + newVersion)
          .setMessage(verDesc)
          .setPositiveText("升级")
          .setCancelable(false)
          .showWithListener(new UpgradeClickListener(this, downloadUrl))
          .show();
    } else {
      new SimpleDialogBuilder(fragment.getActivity(), false).setTitle("发现新版本 V" + newVersion)
          .setMessage(verDesc)
          .setPositiveText("升级")
          .setCancelable(false).showWithOkCallback(
          new UpgradeOkCallback(this, downloadUrl))
          .show();
    }
  }
}
