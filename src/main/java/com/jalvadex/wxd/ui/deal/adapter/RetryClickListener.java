/*
 * Restarts loading for one tab when its retry button is tapped. The tab's adapter is
 * re-initialised and the page returns to its loading state, which TabDataObserver leaves once the
 * adapter reports a change.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

class RetryClickListener implements View.OnClickListener {

	final DealPagerAdapter view;
	final int position;
	/**
	 * Holds the layout passed in as loadingLayout.
	 */
	final LinearLayout retryLayout;
	final LinearLayout errorLayout;
	final LinearLayout emptyLayout;
	final PullToRefreshListView listView;

	RetryClickListener(DealPagerAdapter view, int position, LinearLayout loadingLayout, LinearLayout errorLayout, LinearLayout emptyLayout, PullToRefreshListView listView) {
		this.view = view;
		this.position = position;
		this.retryLayout = loadingLayout;
		this.errorLayout = errorLayout;
		this.emptyLayout = emptyLayout;
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		view.adapters[position].init();
		retryLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
	}

}
