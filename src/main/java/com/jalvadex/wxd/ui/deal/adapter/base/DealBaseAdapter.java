package com.jalvadex.wxd.ui.deal.adapter.base;

import android.app.Activity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.base.task.deal.GetDealListTask;
import com.jalvadex.wxd.ui.deal.adapter.DealListAdapter;

/**
 * Deal rows loaded page by page on request, with no local cache: nothing loads until load() is
 * called. Subclasses build the list request.
 */
public abstract class DealBaseAdapter extends DealListAdapter {

	int page = 0;
	int total = 0;
	boolean requesting;

	public DealBaseAdapter(Activity activity, int dealType, PullToRefreshListView listView) {
		super(activity, dealType, listView);
	}

	/**
	 * Builds the request for one page of pageSize deals.
	 */
	protected abstract GetDealListTask createListTask(int page, int pageSize);

	final void requestPage(int page) {
		requesting = true;
		createListTask(page, 10).executeWithListener(new DealBaseLoadCallback(this, page));
	}

	/**
	 * Starts the first page.
	 */
	public void load() {
		refresh();
	}

	/**
	 * Nothing is cached, so there is nothing to show before load().
	 */
	@Override
	public void init() {
	}

	@Override
	public void refresh() {
		requestPage(0);
	}

	@Override
	public void loadMore() {
		requestPage(page + 1);
	}

	@Override
	public boolean isLoading() {
		return requesting;
	}

	@Override
	public int getTotalCount() {
		return total;
	}
}
