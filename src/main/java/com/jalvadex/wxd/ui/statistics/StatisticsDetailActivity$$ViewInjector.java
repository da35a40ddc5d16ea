/*
 * Binds and releases the detail activity's list view: inject looks the required view up by id and
 * stores it in the target's field, and reset sets that field back to null.
 */
package com.jalvadex.wxd.ui.statistics;

import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class StatisticsDetailActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.statistics.StatisticsDetailActivity target, Object source) {
    target.statistics_detail_listView = (ListView) finder.findRequiredView(source, R.id.statistics_detail_listView, "field 'statistics_detail_listView'");
  }

  public static void reset(com.jalvadex.wxd.ui.statistics.StatisticsDetailActivity target) {
    target.statistics_detail_listView = null;
  }
}
