/*
 * Binds and releases the main fragment's pager and tab strip. inject looks up both required views
 * by id and stores them in the fragment's fields, and reset sets both back to null. showDeals
 * dereferences both fields, so inject must run before it.
 */
package com.jalvadex.wxd.ui.statistics;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife.Finder;

import com.astuetz.PagerSlidingTabStrip;
import com.jalvadex.wxd.R;

public class StatisticsMainFragment$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.statistics.StatisticsMainFragment target, Object source) {
    target.statistics_main_view_pager = (ViewPager) finder.findRequiredView(source, R.id.statistics_main_view_pager, "field 'statistics_main_view_pager'");
    target.statistics_main_tabstrip = (PagerSlidingTabStrip) finder.findRequiredView(source, R.id.statistics_main_tabstrip, "field 'statistics_main_tabstrip'");
  }

  public static void reset(com.jalvadex.wxd.ui.statistics.StatisticsMainFragment target) {
    target.statistics_main_view_pager = null;
    target.statistics_main_tabstrip = null;
  }
}
