/*
 * Click handler for the 30-day button in the main fragment's period dialog; each click makes that
 * fragment reload its summary with the ThisMonth period.
 */
package com.jalvadex.wxd.ui.statistics;

import android.view.View;

import com.jalvadex.wxd.ui.statistics.cache.StatisticsPeriod;

class MainThisMonthClickListener implements View.OnClickListener {

  final StatisticsMainFragment fragment;

  MainThisMonthClickListener(StatisticsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.loadPeriod(StatisticsPeriod.ThisMonth);
  }
}
