/*
 * OK callback for the dialog shown when forcedUpgrade is zero or below. Confirming starts the
 * download of the captured url through the fragment, with bForce true.
 */
package com.jalvadex.wxd.ui.settings;

import com.jalvadex.base.ui.dialog.OkCallback;

class UpgradeOkCallback implements OkCallback {
  final VersionCheckCallback parent;
  final String url;

  UpgradeOkCallback(VersionCheckCallback parent, String url) {
    this.parent = parent;
    this.url = url;
  }

  @Override
  public void ok() {
    parent.fragment.startUpdate(url, true);
  }
}
