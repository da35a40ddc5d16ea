/*
 * Keeps one shelf tab's views in step with its page adapter: each change hides the loading view,
 * then shows either the list, with an empty notice when it has no items, or the error view when
 * the page did not load. It also updates the last-updated label and the allowed pull directions.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class TabDataObserver extends DataSetObserver {

	final ShelfPagerAdapter pager;
	final LinearLayout loadingLayout;
	final int position;
	final LinearLayout errorLayout;
	final LinearLayout emptyLayout;
	final PullToRefreshListView listView;

	@Override
	public void onChanged() {
		super.onChanged();

		loadingLayout.setVisibility(View.GONE);

		// isLoaded returning false is treated as a failed load.
		if (pager.pages[position].isLoaded()) {
			errorLayout.setVisibility(View.GONE);

			// On success the list is shown even with no items; the empty notice appears alongside
			// it.
			if (pager.pages[position].getCount() > 0)
				emptyLayout.setVisibility(View.GONE);
			else
				emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			((ListView) listView.getRefreshableView()).setVisibility(View.VISIBLE);
		} else {
			errorLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
		}
		listView.j();

		// The label text comes from the page adapter's own last-update text.
		listView.getLoadingLayoutProxy().setLastUpdatedLabelTop("上次更新时间："
				+ pager.pages[position].getLastUpdateText());

		// Pulling up to load more only while there are items left to load
		if (pager.pages[position].hasMore()) {
			listView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	TabDataObserver(ShelfPagerAdapter pager, LinearLayout loadingLayout, int position, LinearLayout errorLayout,
			LinearLayout emptyLayout, PullToRefreshListView listView) {
		this.pager = pager;
		this.loadingLayout = loadingLayout;
		this.position = position;
		this.errorLayout = errorLayout;
		this.emptyLayout = emptyLayout;
		this.listView = listView;
	}
}
