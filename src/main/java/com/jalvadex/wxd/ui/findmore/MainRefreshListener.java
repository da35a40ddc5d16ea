/*
 * Maps pull gestures on the activity's list to its activities adapter. Pulling down reloads from
 * the start, and pulling up asks the adapter for the next page.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MainRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
	final InsertItemMainActivity activity;

	MainRefreshListener(InsertItemMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		activity.activitiesAdapter.refresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		activity.activitiesAdapter.loadMore();
	}
}
