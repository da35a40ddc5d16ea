/*
 * inject finds the deal_search_list view by id inside source and casts it to
 * PullToRefreshListView. It then stores it on the ItemSearchActivity target. reset sets that same
 * field back to null, so the activity no longer holds the view.
 */
package com.jalvadex.wxd.ui.item;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

// Generated code from Butter Knife. Do not modify!
public class ItemSearchActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.item.ItemSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deal_search_list, "field 'deal_search_list'");
    target.deal_search_list = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
  }

  public static void reset(com.jalvadex.wxd.ui.item.ItemSearchActivity target) {
    target.deal_search_list = null;
  }
}
