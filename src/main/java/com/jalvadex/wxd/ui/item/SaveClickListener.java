package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to onSaveClicked of the item form.
 */
final class SaveClickListener implements View.OnClickListener {

	final AddItemActivity activity;

	SaveClickListener(AddItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSaveClicked();
	}
}
