/*
 * Click listener that calls DealDeliveryStep2Activity.submitDelivery on any click, whichever view
 * was clicked.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

final class DeliveryStep2ThirdClickListener implements View.OnClickListener {
	final DealDeliveryStep2Activity activity;

	DeliveryStep2ThirdClickListener(DealDeliveryStep2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitDelivery();
	}
}
