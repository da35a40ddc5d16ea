/*
 * Forwards every click on its view to the edit activity's onLogoButtonClick, whichever view was
 * clicked.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

final class ShopEditSaveClickListener implements OnClickListener {

	final ShopEditActivity activity;

	ShopEditSaveClickListener(ShopEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onLogoButtonClick();
	}
}
