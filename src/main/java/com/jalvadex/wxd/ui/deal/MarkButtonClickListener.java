/*
 * Passes a click on the mark button to onMarkClick of the DealOutOfStockActivity given at
 * construction.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

final class MarkButtonClickListener implements View.OnClickListener {
	final DealOutOfStockActivity activity;

	MarkButtonClickListener(DealOutOfStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onMarkClick();
	}
}
