package com.jalvadex.wxd.ui.item;

import android.view.View;

import com.jalvadex.wxd.base.task.item.UpdateItemStateCallback;
import com.jalvadex.wxd.base.task.item.UpdateItemStateTask;

/**
 * Confirmed delete in the PC item editor: sends state 3 for the item and closes with -3 once done.
 */
class DeleteConfirmListener implements View.OnClickListener {

	final EditPCItemActivity activity;

	DeleteConfirmListener(EditPCItemActivity activity) {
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
