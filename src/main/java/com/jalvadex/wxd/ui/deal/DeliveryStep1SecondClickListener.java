/*
 * Click listener that calls DealDeliveryStep1Activity.confirmShipped on any click, whichever view
 * was clicked.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

final class DeliveryStep1SecondClickListener implements View.OnClickListener {
	final DealDeliveryStep1Activity activity;

	DeliveryStep1SecondClickListener(DealDeliveryStep1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmShipped();
	}
}
