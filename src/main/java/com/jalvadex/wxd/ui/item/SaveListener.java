package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to onSaveDraft of the PC item editor.
 */
final class SaveListener implements View.OnClickListener {

	final EditPCItemActivity activity;

	SaveListener(EditPCItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSaveDraft();
	}
}
