/*
 * Watches the activity's list adapter; on each data change it refreshes the page state for that
 * list, and when the list is empty it turns off pulling in both directions.
 */
package com.jalvadex.wxd.ui.promote.limitcount;

import android.database.DataSetObserver;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class ListDataObserver extends DataSetObserver
{
	final LimitCountMainActivity activity;
		
	ListDataObserver(LimitCountMainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onChanged() {
		activity.pageStateController.refreshState(activity.adapter, activity.pull_refresh_ListView);
		if(activity.adapter.getCount()==0){
			activity.pull_refresh_ListView.setMode(Mode.DISABLED);
		}
	}
}
