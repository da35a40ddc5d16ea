/*
 * Forwards a tap on the picker's OK bar to onOkClicked, which finishes the picker. The view
 * injector attaches it to that bar.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final SelectItemLimitTimeActivity activity;

	CloseClickListener(SelectItemLimitTimeActivity limitTimeSelectActivity) {
		activity = limitTimeSelectActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onOkClicked();
	}
}
