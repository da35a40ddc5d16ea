/*
 * Forwards every click on its view to the edit activity's onBrandButtonClick, whichever view was
 * clicked.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

final class ShopEditLoadClickListener implements OnClickListener {

	final ShopEditActivity activity;

	ShopEditLoadClickListener(ShopEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBrandButtonClick();
	}
}
