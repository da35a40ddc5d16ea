/*
 * Fixes the two choices the shared search base takes: the state sent with each page request, and
 * the row adapter whose item list holds the results.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.app.Activity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.ui.item.adapter.base.BaseItemSearchAdapter;

/**
 * Searches the on-shelf items (state 1), shown as on-shelf rows.
 */
public class ItemSearchAdapter extends BaseItemSearchAdapter {

	public ItemSearchAdapter(Activity activity, PullToRefreshListView listView) {
		super(activity, listView, 1, new ItemListAdapter(activity, listView));
	}
}
