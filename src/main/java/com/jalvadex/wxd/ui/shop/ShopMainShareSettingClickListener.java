/*
 * Opens ShareSettingActivity from the main activity's host activity reference on each click of its
 * view.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalvadex.wxd.ui.settings.ShareSettingActivity;

class ShopMainShareSettingClickListener implements OnClickListener {

	final ShopMainActivity activity;

	ShopMainShareSettingClickListener(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareSettingActivity.start(activity.activity);
	}
}
