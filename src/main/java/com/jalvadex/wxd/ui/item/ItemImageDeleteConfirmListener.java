/*
 * Runs when the delete dialog is confirmed and removes the image at the stored position from the
 * add-or-edit screen's image adapter.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.ui.dialog.OkCallback;

class ItemImageDeleteConfirmListener implements OkCallback {
	
	final ItemImageDeleteClickListener parent;
	final int position;

	ItemImageDeleteConfirmListener(ItemImageDeleteClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void ok() {
		parent.activity.imageAdapter.removeImage(position);
	}

}
