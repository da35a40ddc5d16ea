/*
 * Forwards a tap on the picker's search button to onSearchClicked, which either searches or
 * cancels depending on the button's label.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	final SelectItemLimitTimeActivity activity;

	SearchClickListener(SelectItemLimitTimeActivity limitTimeSelectActivity) {
		activity = limitTimeSelectActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onSearchClicked();
	}
}
