/*
 * Starts ShopSignActivity from the main activity's host activity reference whenever its view is
 * clicked.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

class ShopMainSignClickListener implements OnClickListener {

	final ShopMainActivity activity;

	ShopMainSignClickListener(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShopSignActivity.start(activity.activity);
	}
}
