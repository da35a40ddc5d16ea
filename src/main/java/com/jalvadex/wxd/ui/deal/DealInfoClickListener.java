/*
 * Click listener that forwards any click to DealInfoActivity.onMarkButtonClick, whichever view was
 * clicked.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

final class DealInfoClickListener implements View.OnClickListener {
	final DealInfoActivity activity;

	DealInfoClickListener(DealInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onMarkButtonClick();
	}
}
