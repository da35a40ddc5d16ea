/*
 * Receives page-selected, scroll and scroll-state events from the main fragment's tab strip; all
 * three callbacks have empty bodies, so paging changes no fragment state here.
 */
package com.jalvadex.wxd.ui.statistics;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

  final StatisticsMainFragment fragment;

  MainPageChangeListener(StatisticsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int i) {

  }

  @Override
  public void onPageScrolled(int i, float v, int i2) {
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }
}
