/*
 * Holds the home activity for a SilentNetErrorDealTask and overrides none of its behaviour.
 */
package com.jalvadex.wxd.ui.homev2;

import com.jalvadex.wxd.base.task.other.SilentNetErrorDealTask;

class HomeOtherTaskCallback extends SilentNetErrorDealTask {

    final HomeV2ActivityBase activity;

    HomeOtherTaskCallback(HomeV2ActivityBase activity) {
        super();
        this.activity = activity;
    }

}
