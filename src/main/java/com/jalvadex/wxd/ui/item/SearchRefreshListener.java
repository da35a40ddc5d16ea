package com.jalvadex.wxd.ui.item;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down runs the current search again from its first page.
 */
class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final ItemSearchActivity activity;

	SearchRefreshListener(ItemSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.resultAdapter.refresh();
	}
}
