/*
 * Button listener that starts the activity's photo picker with arguments 120 and 120, reaching the
 * activity through the parent listener.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

class ShopMainPickImageClickListener implements OnClickListener {

	final ShopMainPhotoPickClickListener parentListener;

	ShopMainPickImageClickListener(ShopMainPhotoPickClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(View v) {
		parentListener.activity.startPhotoPicker(120, 120);
	}
}
