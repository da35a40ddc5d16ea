package com.jalvadex.wxd.ui.item;

/**
 * Confirmed delete in the PC item editor: the same as DeleteItemListener (state 3, then closes
 * with -3).
 */
class DeleteConfirmListener extends DeleteItemListener {

	DeleteConfirmListener(EditPCItemActivity activity) {
		super(activity, activity.itemId);
	}
}
