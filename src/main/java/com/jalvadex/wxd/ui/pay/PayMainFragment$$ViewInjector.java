/*
 * Binds PayMainFragment's two injected views by id from a source using ButterKnife, and reset
 * clears them again. findRequiredView fails when a view is missing rather than leaving the field
 * null.
 */
package com.jalvadex.wxd.ui.pay;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.jalvadex.wxd.R;

public class PayMainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.pay.PayMainFragment target, Object source) {
    target.pay_top_tv = (TextView) finder.findRequiredView(source, R.id.pay_top_tv, "field 'pay_top_tv'");
    target.pay_ExpandableListView = (PullToRefreshExpandableListView) finder.findRequiredView(source, R.id.pay_ExpandableListView, "field 'pay_ExpandableListView'");
  }

  public static void reset(com.jalvadex.wxd.ui.pay.PayMainFragment target) {
    target.pay_top_tv = null;
    target.pay_ExpandableListView = null;
  }
}
