package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Starts loading the market goods again and shows only the loading view until data arrives.
 */
class RetryClickListener implements View.OnClickListener {
    final InsertMarketGoodsFragment fragment;

    RetryClickListener(InsertMarketGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.adapter.init();
        fragment.pageDealLoading.setVisibility(View.VISIBLE);
        fragment.pageDealErr.setVisibility(View.GONE);
        fragment.pageDealNodata.setVisibility(View.GONE);
        fragment.pageFindList.setVisibility(View.GONE);
    }
}
