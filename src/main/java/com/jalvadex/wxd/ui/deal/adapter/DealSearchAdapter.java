/*
 * Reuses DealBaseAdapter's paging and load callbacks and changes only the request: each page's
 * GetDealListTask is subclassed on the spot to add the search keyword.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.app.Activity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.base.task.deal.GetDealListTask;
import com.jalvadex.wxd.ui.deal.adapter.base.DealBaseAdapter;

import java.util.Map;

/**
 * Deals in the given state whose details match a keyword, from /deal/getdeallist with the extra
 * "keyword" parameter.
 */
public class DealSearchAdapter extends DealBaseAdapter {

	final String keyword;

	public DealSearchAdapter(Activity activity, int status, String keyword, PullToRefreshListView listView) {
		super(activity, status, listView);
		this.keyword = keyword;
	}

	@Override
	protected GetDealListTask createListTask(int page, int pageSize) {
		return new GetDealListTask(activity, dealType, page, pageSize) {
			@Override
			protected void saveCookies(Map<String, Object> params) {
				// The super call keeps whatever parameters the list task itself sends; the keyword
				// is put after them, so it replaces any "keyword" entry already there.
				super.saveCookies(params);
				params.put("keyword", keyword);
			}
		};
	}
}
