/*
 * Starts ShopEditNameActivity from the main activity's host activity reference whenever its view
 * is clicked.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

class ShopMainNameClickListener implements OnClickListener {

	final ShopMainActivity activity;

	ShopMainNameClickListener(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShopEditNameActivity.start(activity.activity);
	}
}
