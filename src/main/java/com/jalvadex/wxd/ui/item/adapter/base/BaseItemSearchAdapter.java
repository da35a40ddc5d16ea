/*
 * Search paging on top of PullRefreshAdapter. init, refresh and loadMore all go through search,
 * which starts one ItemListTask and passes its page number to ItemSearchCallback. That callback
 * clears searching and writes page, totalPage and the results back into this adapter and the
 * shared rows list. So the page fields change only when a successful response arrives.
 */
package com.jalvadex.wxd.ui.item.adapter.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.base.task.item.ItemListTask;
import com.jalvadex.wxd.ui.deal.adapter.list.PullRefreshAdapter;
import com.jalvadex.wxd.ui.item.list.base.BaseItemAdapter;

import java.util.Map;

/**
 * Items of one shelf state whose title holds the keyword, 20 a page from /item/getitemlist with
 * the extra "keyword" parameter. Nothing is cached. The rows are drawn by the shelf list's row
 * adapter, which works on the same item list.
 */
public abstract class BaseItemSearchAdapter extends PullRefreshAdapter {

	final int state;
	final BaseItemAdapter rows;
	String keyword;
	/**
	 * Last page that arrived, counted from zero; loadMore asks for the one after it.
	 */
	int page;
	int totalPage;
	boolean searching;

	public BaseItemSearchAdapter(Activity activity, PullToRefreshListView listView, int state, BaseItemAdapter rows) {
		super(activity, listView);
		this.state = state;
		this.rows = rows;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void loadFirstPage() {
		refresh();
	}

	final void search(int page) {
		searching = true;
		new ItemListTask(activity, state, page, 20) {
			@Override
			protected void saveCookies(Map<String, Object> params) {
				super.saveCookies(params);
				// Adds the current keyword, null included, to the list request's parameters.
				params.put("keyword", keyword);
			}
		}.executeWithListener(new ItemSearchCallback(this, page));
	}

	@Override
	public void init() {
		refresh();
	}

	@Override
	public void refresh() {
		search(0);
	}

	@Override
	public void loadMore() {
		search(page + 1);
	}

	@Override
	public boolean isLoading() {
		return searching;
	}

	@Override
	public boolean hasMore() {
		// Pages count from zero. With totalPage 3, after page 1 arrives 1+1<3 is true; after page
		// 2 it is false.
		return getCount() > 0 && page + 1 < totalPage;
	}

	@Override
	public int getCount() {
		return rows.items.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return rows.items.get(position).getItemid().hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return rows.getView(position, convertView, parent);
	}
}
