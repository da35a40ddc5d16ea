package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to onCommitClicked of the item form.
 */
final class CommitClickListener implements View.OnClickListener {

	final AddItemActivity activity;

	CommitClickListener(AddItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onCommitClicked();
	}
}
