/*
 * Opens ShopLocationActivity from the main shop activity with an explicit Intent each time its
 * view is clicked.
 */
package com.jalvadex.wxd.ui.shop;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ShopMainLocationClickListener implements OnClickListener {

	final ShopMainActivity activity;

	ShopMainLocationClickListener(ShopMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, ShopLocationActivity.class);
		activity.startActivity(intent);
	}
}
