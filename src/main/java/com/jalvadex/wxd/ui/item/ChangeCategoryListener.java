package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Passes clicks on to openCategoryPicker of the PC item editor.
 */
final class ChangeCategoryListener implements View.OnClickListener {

	final EditPCItemActivity activity;

	ChangeCategoryListener(EditPCItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openCategoryPicker();
	}
}
