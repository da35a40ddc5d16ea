/*
 * Callback for the "welcome" content log report started in loadStartupTasks; its behavior comes
 * from SilentNetErrorDealTask and it only keeps the launcher.
 */
package com.jalvadex.wxd.ui.launcher;

import com.jalvadex.wxd.base.task.other.SilentNetErrorDealTask;

class WelcomeTaskCallback extends SilentNetErrorDealTask {
  WelcomeTaskCallback(LauncherActivity target) {
    this.activity = target;
  }

  final LauncherActivity activity;
}
