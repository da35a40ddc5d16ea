package com.jalvadex.wxd.ui.item;

import android.database.DataSetObserver;

/**
 * Ends the pull-to-refresh spinner whenever the search results change.
 */
class SearchDataObserver extends DataSetObserver {

	final ItemSearchActivity activity;

	SearchDataObserver(ItemSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged() {
		activity.deal_search_list.onRefreshComplete();
	}
}
