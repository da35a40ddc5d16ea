/*
 * Retry handler that ListStateViews.bindRefresh sets on retryButton: a click calls loader.init(),
 * the same call bindRefresh uses to start the first load.
 */
package com.jalvadex.wxd.ui.base;

import android.view.View;

import com.jalvadex.wxd.ui.deal.adapter.list.DealListLoader;

class DealClickListener implements View.OnClickListener {
    final ListStateViews listStateViews;
    final DealListLoader loader;

    DealClickListener(ListStateViews listStateViews, DealListLoader loader) {
        this.listStateViews = listStateViews;
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {

        loader.init();
    }
}
