/*
 * Posted by runAfterSplash with the remaining delay; when it fires it hands the wrapped step to
 * runNow on the launcher.
 */
package com.jalvadex.wxd.ui.launcher;

class RunAfterDelayRunnable implements Runnable {
  RunAfterDelayRunnable(LauncherActivity target, Runnable arg) {
    this.activity = target;
    this.runnable = arg;
  }

  @Override
  public void run() {
    this.activity.runNow(this.runnable);
  }

  final LauncherActivity activity;
  final Runnable runnable;
}
