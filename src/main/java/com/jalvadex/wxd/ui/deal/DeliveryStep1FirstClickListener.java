/*
 * Click listener that calls DealDeliveryStep1Activity.openStep2 on any click, whichever view was
 * clicked.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

final class DeliveryStep1FirstClickListener implements View.OnClickListener {
	final DealDeliveryStep1Activity activity;

	DeliveryStep1FirstClickListener(DealDeliveryStep1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openStep2();
	}
}
