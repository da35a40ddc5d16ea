/*
 * Runs on each change of the fragment's adapter and picks the visible panel from the adapter's
 * loaded flag: loaded shows the list plus the empty panel when there are no rows, not loaded shows
 * only the error panel.
 */
package com.jalvadex.wxd.ui.findmore;

import android.database.DataSetObserver;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Shows the list, the empty panel or the error panel of InsertMarketGoodsFragment after each load,
 * and allows pull-up only while more goods remain.
 */
class DataChangeObserver extends DataSetObserver {
    final InsertMarketGoodsFragment fragment;

    DataChangeObserver(InsertMarketGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        fragment.pageDealLoading.setVisibility(View.GONE);
        if (fragment.adapter.isLoaded()) {
            fragment.pageDealErr.setVisibility(View.GONE);
            fragment.pageDealNodata.setVisibility(fragment.adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
            fragment.pageFindList.setVisibility(View.VISIBLE);
        } else {
            fragment.pageDealErr.setVisibility(View.VISIBLE);
            fragment.pageDealNodata.setVisibility(View.GONE);
            fragment.pageFindList.setVisibility(View.GONE);
        }
        // Ends the pull spinner whether the load succeeded or not, then refreshes the last-update
        // label.
        fragment.pageFindList.onRefreshComplete();
        fragment.pageFindList.getLoadingLayoutProxy().setLastUpdatedLabelTop("上次更新时间：" + fragment.adapter.formatLastUpdate());
        // When every row is loaded, or the total is 0, only pull-down refresh is left; e.g. 20 of
        // 35 goods keeps pull-up on for the next page.
        if (fragment.adapter.getCount() == fragment.adapter.getTotal() || fragment.adapter.getTotal() == 0) {
            fragment.pageFindList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            fragment.pageFindList.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
