package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to onCommit of the PC item editor.
 */
final class CommitListener implements View.OnClickListener {

	final EditPCItemActivity activity;

	CommitListener(EditPCItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onCommit();
	}
}
