/*
 * SilentNetErrorDealTask subclass bound to a HomeV2ActivityBase; it overrides nothing, so all of
 * its behaviour is inherited.
 */
package com.jalvadex.wxd.ui.home;

import com.jalvadex.wxd.base.task.other.SilentNetErrorDealTask;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;

class HomeRefreshTaskHandler extends SilentNetErrorDealTask {
    final HomeV2ActivityBase this$0;

    HomeRefreshTaskHandler(HomeV2ActivityBase homeActivity) {
        this.this$0 = homeActivity;
    }
}
