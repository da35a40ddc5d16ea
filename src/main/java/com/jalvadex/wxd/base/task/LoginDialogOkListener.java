/*
 * Runs when the re-login dialog's OK button is pressed and opens the login screen from the owning
 * task's context.
 */
package com.jalvadex.wxd.base.task;

import android.content.Intent;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.ui.login.LoginActivity;

class LoginDialogOkListener implements OkCallback {

	final WxdErrorHandlingTask owner;

	LoginDialogOkListener(WxdErrorHandlingTask task) {
		owner = task;
	}

	@Override
	public void ok() {
		Intent intent = new Intent(owner.mContext, LoginActivity.class);
		// This flag is needed when mContext is not an Activity, since starting an activity from
		// such a context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.mContext.startActivity(intent);
	}
}
