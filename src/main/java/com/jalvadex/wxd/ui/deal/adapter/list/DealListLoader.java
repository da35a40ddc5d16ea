/*
 * Contract for a paged list source: lifecycle calls plus the state queries that drive loading and
 * refreshing.
 */
package com.jalvadex.wxd.ui.deal.adapter.list;

public interface DealListLoader {

	void init();

	void refresh();

	void loadMore();

	boolean isLoading();

	boolean hasMore();

	boolean isLoaded();

	boolean hasData();

}
