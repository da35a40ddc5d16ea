/*
 * Click listener that calls the activity's showQrDialog each time its view is clicked.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

class ShopMainRefreshClickListener implements OnClickListener {

	final ShopMainActivity activity;

	ShopMainRefreshClickListener(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showQrDialog();
	}
}
