/*
 * Click listener that opens UserContactEditActivity from the shop main activity, using a plain
 * explicit intent that carries no extras.
 */
package com.jalvadex.wxd.ui.shop;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ShopMainContactEditClick implements OnClickListener {

	final ShopMainActivity activity;

	ShopMainContactEditClick(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity, UserContactEditActivity.class);
		activity.startActivity(intent);
	}

}
