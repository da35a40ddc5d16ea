/*
 * Shows a toast, then launches LocationActivity from the location editor's host activity with a
 * request argument of 0.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalvadex.wxd.ui.location.LocationActivity;

class ShopLocationEditLocateClickListener implements OnClickListener {

	final ShopLocationEditActivity activity;

	ShopLocationEditLocateClickListener(ShopLocationEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showToast("正在获取当前位置");

		LocationActivity.start(activity.activity, 0);
	}
}
