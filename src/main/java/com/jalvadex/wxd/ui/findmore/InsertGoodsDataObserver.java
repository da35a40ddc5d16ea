/*
 * Keeps the goods-picker fragment's screen in step with its item adapter. On each data change it
 * hides the loading view and shows either the list, with the no-data view if it is empty, or the
 * error view. It then ends the pull-to-refresh, updates the last-update label and decides whether
 * pulling up may load more.
 */
package com.jalvadex.wxd.ui.findmore;

import android.database.DataSetObserver;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class InsertGoodsDataObserver
  extends DataSetObserver
{
  final InsertGoodsFragment fragment;
  
  InsertGoodsDataObserver(InsertGoodsFragment nFragment)
  {
    this.fragment = nFragment;
  }
  
  @Override
  public void onChanged()
  {
    super.onChanged();
    // 8 is View.GONE and 0 is View.VISIBLE.
    this.fragment.pageDealLoading.setVisibility(8);
    if (this.fragment.itemAdapter.isLoaded())
    {
      this.fragment.pageDealErr.setVisibility(8);
      if (this.fragment.itemAdapter.getCount() > 0) {
        this.fragment.pageDealNodata.setVisibility(8);
      } else {
        this.fragment.pageDealNodata.setVisibility(0);
      }
      this.fragment.pageFindList.setVisibility(0);
      ((ListView)this.fragment.pageFindList.getRefreshableView()).setVisibility(0);
    }
    else
    {
      this.fragment.pageDealErr.setVisibility(0);
      this.fragment.pageDealNodata.setVisibility(8);
      this.fragment.pageFindList.setVisibility(8);
    }
    this.fragment.pageFindList.onRefreshComplete();
    this.fragment.pageFindList.getLoadingLayoutProxy().setLastUpdatedLabelTop("上次更新时间：" + this.fragment.itemAdapter
      .getLastUpdateTime());
    // Pull-up loading is turned off once every item is loaded or the total is 0. For example, 20
    // of 20 gives PULL_FROM_START, while 20 of 35 gives BOTH.
    if ((this.fragment.itemAdapter.getCount() == this.fragment.itemAdapter.getTotal()) || (this.fragment.itemAdapter.getTotal() == 0)) {
      this.fragment.pageFindList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    } else {
      this.fragment.pageFindList.setMode(PullToRefreshBase.Mode.BOTH);
    }
  }
}
