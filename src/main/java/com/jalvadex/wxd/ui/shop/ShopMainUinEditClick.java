package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens UserClientUinEditActivity through start, passing the shop screen's activity field.
 */
class ShopMainUinEditClick implements OnClickListener {

	final ShopMainActivity activity;

	ShopMainUinEditClick(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserClientUinEditActivity.start(activity.activity);
	}

}
