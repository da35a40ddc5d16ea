/*
 * Clears the item picker's search box when its clear button is tapped. setText("") reaches the
 * box's text watcher the same way a typed edit does.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
	final SelectItemLimitTimeActivity activity;

	ClearClickListener(SelectItemLimitTimeActivity limitTimeSelectActivity) {
		activity = limitTimeSelectActivity;
	}

	@Override
	public void onClick(View view) {
		activity.limit_time_select_search_edit.setText("");
	}
}
