/*
 * Starts ShopNoticeActivity from the main activity's host activity reference whenever its view is
 * clicked.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

class ShopMainNoticeClickListener implements OnClickListener {

	final ShopMainActivity activity;

	ShopMainNoticeClickListener(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShopNoticeActivity.start(activity.activity);
	}
}
