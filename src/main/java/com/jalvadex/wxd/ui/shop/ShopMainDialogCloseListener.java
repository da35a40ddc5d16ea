/*
 * Click listener that dismisses the dialog it was built with whenever its view is clicked, and
 * leaves the activity untouched.
 */
package com.jalvadex.wxd.ui.shop;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ShopMainDialogCloseListener implements OnClickListener {

	final ShopMainActivity activity;

	final Dialog dialog;

	ShopMainDialogCloseListener(ShopMainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
