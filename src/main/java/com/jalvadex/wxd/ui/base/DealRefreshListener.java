/*
 * Routes the two pull gestures to the shared DealListLoader: onPullDownToRefresh calls refresh()
 * and onPullUpToRefresh calls loadMore(). ListStateViews.bindRefresh registers it on the list's
 * refresh view.
 */
package com.jalvadex.wxd.ui.base;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;
import com.jalvadex.wxd.ui.deal.adapter.list.DealListLoader;

class DealRefreshListener implements p<ExpandableListView> {

    final ListStateViews listStateViews;
    final DealListLoader loader;

    DealRefreshListener(ListStateViews publicListStateViews, DealListLoader loader) {
        this.listStateViews = publicListStateViews;
        this.loader = loader;
    }

    @Override
    public void onPullDownToRefresh(g<ExpandableListView> listViewg) {

        loader.refresh();
    }

    @Override
    public void onPullUpToRefresh(g<ExpandableListView> listViewg) {

        loader.loadMore();
    }
}
