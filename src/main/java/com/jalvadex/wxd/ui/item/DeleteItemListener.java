package com.jalvadex.wxd.ui.item;

import android.view.View;

import com.jalvadex.wxd.base.task.item.UpdateItemStateCallback;
import com.jalvadex.wxd.base.task.item.UpdateItemStateTask;

/**
 * Confirmed delete: sends state 3 for the edited item and closes the form with -3 once done.
 */
class DeleteItemListener implements View.OnClickListener {

	final AddItemActivity activity;

	DeleteItemListener(AddItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new UpdateItemStateTask(activity, activity.itemId, 3).executeWithListener(new UpdateItemStateCallback() {
			@Override
			public void onItemStateUpdated() {
				activity.showToast("删除商品成功");
				activity.setResult(-3);
				activity.finish();
			}
		});
	}
}
