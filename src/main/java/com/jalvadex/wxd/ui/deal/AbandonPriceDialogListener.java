/*
 * Closes DealModifyPriceActivity when the user confirms the abandon-changes dialog that
 * onBackClick shows.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.base.ui.dialog.OkCallback;

class AbandonPriceDialogListener implements OkCallback {
	final DealModifyPriceActivity activity;

	AbandonPriceDialogListener(DealModifyPriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void ok() {
		activity.finish();
	}
}
