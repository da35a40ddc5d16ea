package com.jalvadex.wxd.ui.promote.limittime.adapter;

import com.jalvadex.wxd.base.task.promote.DeleteActiveListener;

class DeleteActCallback extends DeleteActiveListener {
	final DeleteActConfirmListener owner;

	DeleteActCallback(DeleteActConfirmListener owner) {
		this.owner = owner;
	}

	/**
	 * Removes by the position captured when delete was tapped, not by matching the activity.
	 */
	@Override
	public void onDeleted() {
		owner.owner.adapter.actList.remove(owner.position);
		owner.owner.adapter.notifyDataSetChanged();
	}
}
