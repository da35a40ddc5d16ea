/*
 * Button listener that starts the activity's camera capture with arguments 120 and 120, reaching
 * the activity through the parent listener.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

class ShopMainTakePhotoClickListener implements OnClickListener {

	final ShopMainPhotoPickClickListener parentListener;

	ShopMainTakePhotoClickListener(ShopMainPhotoPickClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(View v) {
		parentListener.activity.startCapture(120, 120);
	}
}
