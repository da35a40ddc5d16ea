/*
 * Reacts to onPcItemUpdated by showing the edit-success toast, setting result code -3 and
 * finishing the activity.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.UpdatePcItemCallback;

class SaveSuccessCallback extends UpdatePcItemCallback {

	final AddOrEditItemActivityV3 activity;

	SaveSuccessCallback(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onPcItemUpdated() {
		activity.showToast(
				activity.getResources().getString(
						R.string.add_item_edit_success_hint));
		activity.setResult(-3);
		activity.finish();
	}

}
