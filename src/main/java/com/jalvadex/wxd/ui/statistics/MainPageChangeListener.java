package com.jalvadex.wxd.ui.statistics;

import android.support.v4.view.bq;

/**
 * A new instance is attached on every showDeals. All callbacks are empty, so page changes trigger
 * nothing here.
 */
class MainPageChangeListener implements bq {

  final StatisticsMainFragment fragment;

  MainPageChangeListener(StatisticsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a_(int i) {

  }

  @Override
  public void a(int i, float v, int i2) {
  }

  @Override
  public void b_(int i) {

  }
}
