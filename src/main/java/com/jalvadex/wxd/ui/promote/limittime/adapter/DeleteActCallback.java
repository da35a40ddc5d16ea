package com.jalvadex.wxd.ui.promote.limittime.adapter;

import com.jalvadex.wxd.base.task.promote.DeleteActiveListener;

class DeleteActCallback extends DeleteActiveListener {
	final DeleteActConfirmListener owner;

	DeleteActCallback(DeleteActConfirmListener owner) {
		this.owner = owner;
	}

	/**
	 * Removes the activity captured when delete was tapped, not the one now at its position.
	 */
	@Override
	public void onDeleted() {
		owner.owner.adapter.actList.remove(owner.actInfo);
		owner.owner.adapter.notifyDataSetChanged();
	}
}
