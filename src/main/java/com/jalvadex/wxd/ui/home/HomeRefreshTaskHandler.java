package com.jalvadex.wxd.ui.home;

import com.jalvadex.wxd.base.task.other.SilentNetErrorDealTask;

/**
 * Adds nothing to SilentNetErrorDealTask; it only holds the home activity reference.
 */
class HomeRefreshTaskHandler extends SilentNetErrorDealTask {
    final HomeActivity this$0;

    HomeRefreshTaskHandler(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }
}
