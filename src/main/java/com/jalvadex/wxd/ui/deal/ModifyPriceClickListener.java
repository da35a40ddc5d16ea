/*
 * Click listener that calls DealModifyPriceActivity.onShipPriceClick on any click, whichever view
 * was clicked.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

final class ModifyPriceClickListener implements View.OnClickListener {
	final DealModifyPriceActivity activity;

	ModifyPriceClickListener(DealModifyPriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onShipPriceClick();
	}
}
