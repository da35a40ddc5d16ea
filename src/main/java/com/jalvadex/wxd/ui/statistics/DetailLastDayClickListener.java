/*
 * Click handler for a button in the detail activity's period dialog; each click makes that
 * activity reload its data for the last day.
 */
package com.jalvadex.wxd.ui.statistics;

import android.view.View;

import com.jalvadex.wxd.ui.statistics.cache.StatisticsPeriod;

class DetailLastDayClickListener implements View.OnClickListener {

  final StatisticsDetailActivity activity;

  DetailLastDayClickListener(StatisticsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.loadPeriod(StatisticsPeriod.LastDay);
  }
}
