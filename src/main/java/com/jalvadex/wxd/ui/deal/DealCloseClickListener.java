/*
 * Passes a view click to submitClose on the DealCloseActivity given at construction.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

final class DealCloseClickListener implements View.OnClickListener {
	final DealCloseActivity activity;

	DealCloseClickListener(DealCloseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitClose();
	}
}
