package com.jalvadex.wxd.ui.deal;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

// Code-generated "injector" class for DealSearchActivity that finds and injects
// views defined in an XML layout file. Generated code should not be modified.
public class DealSearchActivity$$ViewInjector {
	/**
	 * Binds only the result list; the search bar comes from getTitleContent, not from this layout.
	 */
	public static void inject(ButterKnife.Finder finder, final DealSearchActivity target, Object source) {
		target.deal_search_list = (PullToRefreshListView) finder.findRequiredView(source, 2131427499, "field 'deal_search_list'");
	}

	public static void reset(DealSearchActivity target) {
		target.deal_search_list = null;
	}
}
