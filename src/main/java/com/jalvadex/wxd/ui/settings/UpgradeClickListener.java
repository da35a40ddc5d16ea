/*
 * Button listener for the dialog shown when forcedUpgrade is above zero. A tap starts the download
 * of the captured url through the fragment, with bForce false.
 */
package com.jalvadex.wxd.ui.settings;

import android.content.DialogInterface;

class UpgradeClickListener implements DialogInterface.OnClickListener {
  final VersionCheckCallback parent;
  final String url;

  UpgradeClickListener(VersionCheckCallback parent, String url) {
    this.parent = parent;
    this.url = url;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    parent.fragment.startUpdate(url, false);
  }
}
