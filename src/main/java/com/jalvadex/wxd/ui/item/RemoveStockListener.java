package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Remove button of a stock row; the button is tagged 2000 + row index.
 */
class RemoveStockListener implements View.OnClickListener {

	final EditPCItemActivity activity;

	RemoveStockListener(EditPCItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteUnsupported((Integer) v.getTag() - 2000);
	}
}
