/*
 * Routes the pull gestures of one tab's list to that tab's adapter: pulling down calls refresh and
 * pulling up calls loadMore.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

class TabRefreshListener implements p<ListView> {

	final DealPagerAdapter view;
	final int position;

	TabRefreshListener(DealPagerAdapter view, int position) {
		this.view = view;
		this.position = position;
	}

	@Override
	public void onPullDownToRefresh(g<ListView> refreshView) {
		view.adapters[position].refresh();
	}

	@Override
	public void onPullUpToRefresh(g<ListView> refreshView) {
		view.adapters[position].loadMore();
	}

}
