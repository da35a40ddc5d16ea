/*
 * Click handler for a button in the main fragment's period dialog; each click makes that fragment
 * reload its summary for the last three days.
 */
package com.jalvadex.wxd.ui.statistics;

import android.view.View;

import com.jalvadex.wxd.ui.statistics.cache.StatisticsPeriod;

class MainLast3DayClickListener implements View.OnClickListener {

  final StatisticsMainFragment fragment;

  MainLast3DayClickListener(StatisticsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.loadPeriod(StatisticsPeriod.Last3Day);
  }
}
