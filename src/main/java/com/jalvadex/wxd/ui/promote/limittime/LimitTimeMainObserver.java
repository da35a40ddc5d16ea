/*
 * Keeps the main list's state views in step with its adapter. On each data change it refreshes
 * them, and when the adapter is empty it switches pull-to-refresh off.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.database.DataSetObserver;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LimitTimeMainObserver extends DataSetObserver {
	final LimitTimeMainActivity activity;

	LimitTimeMainObserver(LimitTimeMainActivity limitTimeMainActivity) {
		activity = limitTimeMainActivity;
	}

	@Override
	public void onChanged() {
		activity.header.refreshState(activity.adapter,
				activity.pull_refresh_ListView);
		if (activity.adapter.getCount() == 0) {
			activity.pull_refresh_ListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}
}
