/*
 * Click listener that calls DealDeliveryStep2Activity.openScanner on any click, whichever view was
 * clicked.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

final class DeliveryStep2FirstClickListener implements View.OnClickListener {
	final DealDeliveryStep2Activity activity;

	DeliveryStep2FirstClickListener(DealDeliveryStep2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openScanner();
	}
}
