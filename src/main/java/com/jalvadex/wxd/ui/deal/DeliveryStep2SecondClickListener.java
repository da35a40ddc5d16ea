/*
 * Click listener that calls DealDeliveryStep2Activity.openCompanyPicker on any click, whichever
 * view was clicked.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

final class DeliveryStep2SecondClickListener implements View.OnClickListener {
	final DealDeliveryStep2Activity activity;

	DeliveryStep2SecondClickListener(DealDeliveryStep2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openCompanyPicker();
	}
}
