/*
 * Same wiring as the on-shelf search, except that state 2 goes into every ItemListTask and
 * OffShelfItemAdapter draws the rows and owns the result list.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.app.Activity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.ui.item.adapter.base.BaseItemSearchAdapter;

/**
 * Searches the off-shelf items (state 2), shown as off-shelf rows.
 */
public class ItemSearchTypeAdapter extends BaseItemSearchAdapter {

	public ItemSearchTypeAdapter(Activity activity, PullToRefreshListView listView) {
		super(activity, listView, 2, new OffShelfItemAdapter(activity, listView));
	}
}
