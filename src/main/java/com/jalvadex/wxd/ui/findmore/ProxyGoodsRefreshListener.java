/*
 * Maps pull gestures on the fragment's list to its adapter. Pulling down refreshes from the start,
 * and pulling up loads the next page.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProxyGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
	final InsertProxyGoodsFragment fragment;

	ProxyGoodsRefreshListener(InsertProxyGoodsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		fragment.adapter.refresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		fragment.adapter.loadMore();
	}
}
