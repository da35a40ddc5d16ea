/*
 * A cancel listener for BaseActivity's loading dialog that keeps the activity reference but takes
 * no action on cancel.
 */
package com.jalvadex.base.ui.base;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

	final BaseActivity activity;

	DialogCancelListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// 取消时不做处理
	}
}
