/*
 * Click handler for the 30-day button in the detail activity's period dialog; each click makes
 * that activity reload with the ThisMonth period.
 */
package com.jalvadex.wxd.ui.statistics;

import android.view.View;

import com.jalvadex.wxd.ui.statistics.cache.StatisticsPeriod;

class DetailThisMonthClickListener implements View.OnClickListener {

  final StatisticsDetailActivity activity;

  DetailThisMonthClickListener(StatisticsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.loadPeriod(StatisticsPeriod.ThisMonth);
  }
}
