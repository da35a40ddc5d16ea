package com.jalvadex.wxd.base.task.other;

/**
 * SilentNetErrorTask under the name the home and launcher screens use.
 */
public class SilentNetErrorDealTask extends SilentNetErrorTask {
}
