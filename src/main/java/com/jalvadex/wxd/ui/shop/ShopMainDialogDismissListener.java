/*
 * Dismisses the dialog passed at construction on every click of its view; the activity reference
 * is only stored.
 */
package com.jalvadex.wxd.ui.shop;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ShopMainDialogDismissListener implements OnClickListener {

	final ShopMainActivity activity;

	final Dialog dialog;

	ShopMainDialogDismissListener(ShopMainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
