/*
 * Callback for the device log report started in loadStartupTasks; its behavior comes from
 * SilentNetErrorReportTask and it only keeps the launcher.
 */
package com.jalvadex.wxd.ui.launcher;

import com.jalvadex.wxd.base.task.other.SilentNetErrorReportTask;

class StartupErrorReportTask extends SilentNetErrorReportTask {
  StartupErrorReportTask(LauncherActivity target) {
    this.activity = target;
  }

  final LauncherActivity activity;
}
