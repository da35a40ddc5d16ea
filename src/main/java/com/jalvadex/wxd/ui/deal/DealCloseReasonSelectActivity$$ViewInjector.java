/*
 * Binds the reason list of DealCloseReasonSelectActivity and attaches an item click listener built
 * around the target; reset nulls that one field again. The list is required, so inject fails with
 * the quoted field name if the id is missing.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

public class DealCloseReasonSelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.deal.DealCloseReasonSelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427731, "field 'wuliu_select_list' and method 'onItemClick_wuliu_select_list'");
    target.wuliu_select_list = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new ReasonItemClickListener(target)
    );
  }

  public static void reset(com.jalvadex.wxd.ui.deal.DealCloseReasonSelectActivity target) {
    target.wuliu_select_list = null;
  }
}
