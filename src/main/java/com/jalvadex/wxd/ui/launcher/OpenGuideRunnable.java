/*
 * Opens UserGuideActivity with request code 3; the launcher's onActivityResult routes the stored
 * user when the guide closes, whatever its result.
 */
package com.jalvadex.wxd.ui.launcher;

import android.content.Intent;

class OpenGuideRunnable implements Runnable {
  OpenGuideRunnable(LauncherActivity target) {
    this.activity = target;
  }

  @Override
  public void run() {
    this.activity.startActivityForResult(new Intent(this.activity.activity, UserGuideActivity.class), 3);
  }

  final LauncherActivity activity;
}
