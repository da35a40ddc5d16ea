/*
 * Binds the company list view to WuliuSelectActivity and attaches a WuliuItemClickListener, so row
 * taps reach the activity's selection handler. The view is required, so binding fails if the id is
 * missing. reset clears the one bound field.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class WuliuSelectActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.deal.WuliuSelectActivity target, Object source) {
    View view;
    // The found view is cast to AdapterView to attach the item listener and to ListView to store
    // it.
    view = finder.findRequiredView(source, R.id.wuliu_select_list, "field 'wuliu_select_list' and method 'onItemClick_wuliu_select_list'");
    target.wuliu_select_list = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new WuliuItemClickListener(target));
  }

  public static void reset(com.jalvadex.wxd.ui.deal.WuliuSelectActivity target) {
    target.wuliu_select_list = null;
  }
}
