package com.jalvadex.wxd.ui.item;

import android.database.DataSetObserver;

/**
 * Whenever the search results change: ends the pull-to-refresh spinner and shows the results, the
 * "nothing found" message or the retry view.
 */
class SearchDataObserver extends DataSetObserver {

	final ItemSearchActivity activity;

	SearchDataObserver(ItemSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged() {
		activity.deal_search_list.onRefreshComplete();
		activity.emptyStateHelper.refreshState(activity.resultAdapter, activity.deal_search_list);
	}
}
