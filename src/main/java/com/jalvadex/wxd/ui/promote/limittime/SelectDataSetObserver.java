/*
 * Refreshes the picker's page state views from selectAdapter each time that adapter reports a data
 * change. onCreate registers it.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.database.DataSetObserver;

class SelectDataSetObserver extends DataSetObserver {
	final SelectItemLimitTimeActivity activity;

	SelectDataSetObserver(SelectItemLimitTimeActivity limitTimeSelectActivity) {
		activity = limitTimeSelectActivity;
	}

	@Override
	public void onChanged() {
		activity.pageStateHelper.refreshState(activity.selectAdapter,
				activity.limit_time_select_ListView);
	}
}
