/*
 * Retry button for one shelf tab: it restarts loading of the first page and shows only the loading
 * view, leaving TabDataObserver to swap in the list, empty or error view when the data changes.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

class TabButtonClickListener implements android.view.View.OnClickListener {

	final ShelfPagerAdapter pager;
	final int position;
	final LinearLayout loadingLayout;
	final LinearLayout errorLayout;
	final LinearLayout emptyLayout;
	final PullToRefreshListView listView;

	@Override
	public void onClick(View view) {
		// Loading starts before the views are switched; the observer's later update decides what
		// is shown.
		pager.pages[position].loadFirstPage();
		loadingLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
	}

	TabButtonClickListener(ShelfPagerAdapter pager, int position, LinearLayout loadingLayout, LinearLayout errorLayout,
			LinearLayout emptyLayout, PullToRefreshListView listView) {
		this.pager = pager;
		this.position = position;
		this.loadingLayout = loadingLayout;
		this.errorLayout = errorLayout;
		this.emptyLayout = emptyLayout;
		this.listView = listView;
	}
}
