/*
 * Reacts to a successful item update by showing the edit-success toast, setting result code -3 on
 * the activity and finishing it.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.UpdateItemCallback;

class EditSuccessCallback extends UpdateItemCallback {

	final AddOrEditItemActivityV3 activity;

	EditSuccessCallback(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemUpdated() {
		activity.showToast(activity.getResources().getString(
				R.string.add_item_edit_success_hint));
		activity.setResult(-3);
		activity.finish();
	}

}
