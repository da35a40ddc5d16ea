package com.jalvadex.wxd.ui.home;

import com.jalvadex.wxd.base.task.other.SilentNetErrorTask;

/**
 * Adds nothing to SilentNetErrorTask; it only holds the home activity reference.
 */
class HomeStartupTaskHandler extends SilentNetErrorTask {
    final HomeActivity this$0;

    HomeStartupTaskHandler(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }
}
