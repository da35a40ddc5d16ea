/*
 * Queued by enterHome through runAfterSplash; it opens the home screen and closes the launcher.
 */
package com.jalvadex.wxd.ui.launcher;

class HomeRunnable implements Runnable {
  HomeRunnable(LauncherActivity target) {
    this.activity = target;
  }

  @Override
  public void run() {
    this.activity.goHome();
  }

  final LauncherActivity activity;
}
