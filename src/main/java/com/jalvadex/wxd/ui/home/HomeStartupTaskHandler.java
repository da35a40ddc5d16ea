/*
 * SilentNetErrorTask subclass bound to a HomeV2ActivityBase; it overrides nothing, so all of its
 * behaviour is inherited.
 */
package com.jalvadex.wxd.ui.home;

import com.jalvadex.wxd.base.task.other.SilentNetErrorTask;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;

class HomeStartupTaskHandler extends SilentNetErrorTask {
    final HomeV2ActivityBase this$0;

    HomeStartupTaskHandler(HomeV2ActivityBase homeActivity) {
        this.this$0 = homeActivity;
    }
}
