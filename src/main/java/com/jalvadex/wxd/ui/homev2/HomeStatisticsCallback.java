/*
 * Stores the summary statistics from a statistics task on the home activity and asks it to refresh
 * the index fragment; error and network-failure callbacks do nothing.
 */
package com.jalvadex.wxd.ui.homev2;

import com.jalvadex.wxd.base.task.statistics.SummaryListener;
import com.jalvadex.wxd.base.task.statistics.model.IndexStatisticsPack;

class HomeStatisticsCallback extends SummaryListener {

    final HomeV2ActivityBase activity;

    HomeStatisticsCallback(HomeV2ActivityBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
    }

    @Override
    public void onNetError(Exception ex) {
    }

    @Override
    public void onSummaryData(IndexStatisticsPack summary) {
        // Set before the refresh call, so the refresh can read the new pack.
        activity.statisticsPack = summary;
        activity.refreshIndexFragment();
    }

}
