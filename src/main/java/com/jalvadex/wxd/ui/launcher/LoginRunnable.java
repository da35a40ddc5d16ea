/*
 * Queued by enterLoginFlow through runAfterSplash; it opens the login screen and closes the
 * launcher.
 */
package com.jalvadex.wxd.ui.launcher;

class LoginRunnable implements Runnable {
  LoginRunnable(LauncherActivity target) {
    this.activity = target;
  }

  @Override
  public void run() {
    this.activity.goLogin();
  }

  final LauncherActivity activity;
}
