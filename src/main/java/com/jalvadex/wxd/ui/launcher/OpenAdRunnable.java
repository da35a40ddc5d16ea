/*
 * Opens ADActivity with request code 4, so the launcher's onActivityResult routes the stored user
 * once the ad screen closes.
 */
package com.jalvadex.wxd.ui.launcher;

import android.content.Intent;

class OpenAdRunnable implements Runnable {
  OpenAdRunnable(LauncherActivity target) {
    this.activity = target;
  }

  @Override
  public void run() {
    this.activity.startActivityForResult(new Intent(this.activity.activity, ADActivity.class), 4);
  }

  final LauncherActivity activity;
}
