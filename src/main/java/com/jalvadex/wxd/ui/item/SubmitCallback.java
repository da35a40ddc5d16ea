package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.UpdatePcItemCallback;

/**
 * The PC item was saved: tells the user and closes the editor with -3.
 */
class SubmitCallback extends UpdatePcItemCallback {

	final EditPCItemActivity activity;

	SubmitCallback(EditPCItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPcItemUpdated() {
		activity.showToast(activity.getResources().getString(R.string.add_item_edit_success_hint));
		activity.setResult(-3);
		activity.finish();
	}
}
