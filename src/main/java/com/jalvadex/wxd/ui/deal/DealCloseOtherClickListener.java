/*
 * Passes a view click to openReasonSelect on the DealCloseActivity given at construction.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

final class DealCloseOtherClickListener implements View.OnClickListener {
	final DealCloseActivity activity;

	DealCloseOtherClickListener(DealCloseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openReasonSelect();
	}
}
