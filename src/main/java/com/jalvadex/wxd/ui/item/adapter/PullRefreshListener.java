/*
 * Connects one shelf tab's pull-to-refresh list to its page adapter: pulling down refreshes the
 * page and pulling up loads the next one.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final ShelfPagerAdapter pager;
	/**
	 * Fixed tab index into the pager's pages array.
	 */
	final int position;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pager.pages[position].refresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pager.pages[position].loadMore();
	}

	PullRefreshListener(ShelfPagerAdapter pager, int position) {
		this.pager = pager;
		this.position = position;
	}
}
