/*
 * Binds FreightTemplateActivity's nine view fields by resource id in source: the loading, empty
 * and error panels, the empty-state text, the title bar's title and right button, and the
 * pull-to-refresh list. reset sets every one of these fields back to null.
 */
package com.jalvadex.wxd.ui.freight;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.R;

public class FreightTemplateActivity$$ViewInjector {
  public static void inject(Finder finder, FreightTemplateActivity target, Object source) {
    target.page_deal_loading = (LinearLayout) finder.findRequiredView(source, R.id.page_deal_loading, "field 'page_deal_loading'");
    target.page_deal_nodata = (LinearLayout) finder.findRequiredView(source, R.id.page_deal_nodata, "field 'page_deal_nodata'");
    // These two views are stored as plain View, so no cast is applied.
    target.page_deal_nodata_common = finder.findRequiredView(source, R.id.page_deal_nodata_common, "field 'page_deal_nodata_common'");
    target.page_deal_nodata_limit_time = finder.findRequiredView(source, R.id.page_deal_nodata_limit_time, "field 'page_deal_nodata_limit_time'");
    target.page_deal_err = (LinearLayout) finder.findRequiredView(source, R.id.page_deal_err, "field 'page_deal_err'");
    target.page_deal_nodata_tv = (TextView) finder.findRequiredView(source, R.id.page_deal_nodata_tv, "field 'page_deal_nodata_tv'");
    target.top_title = (TextView) finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_button_right = (Button) finder.findRequiredView(source, R.id.top_button_right, "field 'top_button_right'");
    target.pull_refresh_ListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.pull_refresh_ListView, "field 'pull_refresh_ListView'");
  }

  /**
   * Clearing the fields drops the activity's references to the bound views.
   */
  public static void reset(FreightTemplateActivity target) {
    target.page_deal_loading = null;
    target.page_deal_nodata = null;
    target.page_deal_nodata_common = null;
    target.page_deal_nodata_limit_time = null;
    target.page_deal_err = null;
    target.page_deal_nodata_tv = null;
    target.top_title = null;
    target.top_button_right = null;
    target.pull_refresh_ListView = null;
  }
}
