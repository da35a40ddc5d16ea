/*
 * Opens UserMicroMsgEditActivity from the main shop activity with an explicit Intent on each
 * click.
 */
package com.jalvadex.wxd.ui.shop;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ShopMainMicroMsgClickListener implements OnClickListener {

	final ShopMainActivity activity;

	ShopMainMicroMsgClickListener(ShopMainActivity activity) {
		this.activity = activity;
	}

	// 设置客服微信
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserMicroMsgEditActivity.class);
		activity.startActivity(intent);
	}
}
