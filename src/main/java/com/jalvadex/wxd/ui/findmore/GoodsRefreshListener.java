package com.jalvadex.wxd.ui.findmore;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads the market goods from the first page; pull up requests the next page.
 */
class GoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final InsertMarketGoodsFragment fragment;

    GoodsRefreshListener(InsertMarketGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.adapter.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.adapter.loadMore();
    }
}
