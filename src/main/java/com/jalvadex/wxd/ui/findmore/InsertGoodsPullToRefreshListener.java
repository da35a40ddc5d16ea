/*
 * Maps the goods list's pull gestures onto its adapter: pulling down calls refresh() and pulling
 * up calls loadMore(). InsertGoodsDataObserver decides when pulling up is enabled.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class InsertGoodsPullToRefreshListener
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final InsertGoodsFragment fragment;
  
  InsertGoodsPullToRefreshListener(InsertGoodsFragment nFragment)
  {
    this.fragment = nFragment;
  }
  
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    this.fragment.itemAdapter.refresh();
  }
  
  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    this.fragment.itemAdapter.loadMore();
  }
}
