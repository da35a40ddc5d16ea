/*
 * A BaseAdapter tied to a pull-to-refresh list view, keeping the loaded flag and a session number.
 * nextSession bumps a shared static counter. Each adapter remembers the counter value it last saw,
 * and startRefresh shows the refresh indicator once per new session.
 */
package com.jalvadex.wxd.ui.deal.adapter.list;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class PullRefreshAdapter extends BaseAdapter implements
		DealListLoader {

	/**
	 * Static, so one nextSession call makes the next startRefresh of every other adapter trigger;
	 * a new adapter starts at the current value and waits for the next session.
	 */
	protected static int sessionCounter = 1;
	public boolean loaded;
	private int session = sessionCounter;
	public Activity activity;
	public PullToRefreshListView listView;

	public PullRefreshAdapter(Activity activity, PullToRefreshListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public boolean hasData() {
		return getCount() > 0;
	}

	// refreshes only when a new session was started since the last refresh
	public void startRefresh() {
		if (session != sessionCounter) {
			session = sessionCounter;
			listView.setRefreshing(true);
		}
	}

	public void nextSession() {
		sessionCounter++;
		session = sessionCounter;
	}
}
