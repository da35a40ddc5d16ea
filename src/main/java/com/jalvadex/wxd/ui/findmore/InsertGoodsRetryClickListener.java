/*
 * Retry handler for the goods list. It calls the adapter's init() and shows only the loading view
 * until InsertGoodsDataObserver swaps in the list, empty or error view.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

class InsertGoodsRetryClickListener
  implements View.OnClickListener
{
  final InsertGoodsFragment fragment;
  
  InsertGoodsRetryClickListener(InsertGoodsFragment nFragment)
  {
    this.fragment = nFragment;
  }
  
  @Override
  public void onClick(View v)
  {
    this.fragment.itemAdapter.init();
    this.fragment.pageDealLoading.setVisibility(0);
    this.fragment.pageDealErr.setVisibility(8);
    this.fragment.pageDealNodata.setVisibility(8);
    this.fragment.pageFindList.setVisibility(8);
  }
}
