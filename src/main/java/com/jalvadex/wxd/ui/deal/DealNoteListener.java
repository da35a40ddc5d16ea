package com.jalvadex.wxd.ui.deal;

import com.jalvadex.wxd.base.task.deal.DealNoteCallback;

/**
 * Closes the note screen once the note is saved; -3 tells the caller the deal changed.
 */
class DealNoteListener extends DealNoteCallback {
	final DealMarkActivity activity;

	DealNoteListener(DealMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.showToast("备注成功");
		activity.setResult(-3);
		activity.finish();
	}
}
