/*
 * Once the user confirms, sends a DeleteActiveTask for the captured activity's id; on success,
 * DeleteActCallback removes that same ActInfo object from the adapter's list.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.base.task.promote.DeleteActiveTask;
import com.jalvadex.wxd.base.task.promote.model.ActInfo;

class DeleteActConfirmListener implements OkCallback {
	final DeleteActClickListener owner;
	final ActInfo actInfo;
	final int position;

	DeleteActConfirmListener(DeleteActClickListener owener, ActInfo actInfo, int position) {
		this.owner = owener;
		this.actInfo = actInfo;
		this.position = position;
	}

	@Override
	public void ok() {
		new DeleteActiveTask(owner.adapter.activity, actInfo.getActid()).execute(new DeleteActCallback(this));
	}
}
