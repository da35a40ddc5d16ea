/*
 * When its loading dialog is cancelled, cancels the task with interruption, provided a listener is
 * set.
 */
package com.jalvadex.base.net;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	final HttpTask task;

	CancelListener(HttpTask task) {
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (task.listener != null) {
			task.cancel(true);
		}
	}
}
