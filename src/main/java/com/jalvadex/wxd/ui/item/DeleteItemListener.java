/*
 * Sends UpdateItemStateTask with state 3 for one item id. Once the update succeeds, it shows a
 * toast, sets result -3 and finishes the activity it holds.
 */
package com.jalvadex.wxd.ui.item;

import android.view.View;

import com.jalvadex.wxd.base.task.item.UpdateItemStateCallback;
import com.jalvadex.wxd.base.task.item.UpdateItemStateTask;
import com.jalvadex.wxd.ui.base.TopZActivity;

/**
 * Confirmed delete: sends state 3 for the edited item and closes the form with -3 once done.
 */
class DeleteItemListener implements View.OnClickListener {

	final TopZActivity activity;
	final String itemId;

	/**
	 * Reads the form's itemId when the listener is built, not when it is clicked.
	 */
	DeleteItemListener(AddItemActivity activity) {
		this(activity, activity.itemId);
	}

	DeleteItemListener(TopZActivity activity, String itemId) {
		this.activity = activity;
		this.itemId = itemId;
	}

	@Override
	public void onClick(View v) {
		new UpdateItemStateTask(activity, itemId, 3).executeWithListener(new UpdateItemStateCallback() {
			@Override
			public void onItemStateUpdated() {
				activity.showToast("删除商品成功");
				activity.setResult(-3);
				activity.finish();
			}
		});
	}
}
