package com.jalvadex.wxd.base.task.other;

/**
 * SilentNetErrorTask under the name the launcher's log report uses.
 */
public class SilentNetErrorReportTask extends SilentNetErrorTask {
}
