/*
 * Handles the result of re-requesting a login ticket after error code 1. Success asks the user to
 * try again, and failure shows the re-login dialog. Both paths close the progress dialog that the
 * error handler kept open.
 */
package com.jalvadex.wxd.base.task;

import com.jalvadex.wxd.ui.login.wtlogin.QqLoginCallback;

class LoginRetryCallback extends QqLoginCallback {

	final WxdErrorHandlingTask owner;

	LoginRetryCallback(WxdErrorHandlingTask task) {
		owner = task;
	}

	@Override
	public void onSuccess() {
		owner.mHttpTask.showMessage("请再试一次");
		owner.mHttpTask.dismissProgressDialog();
	}

	@Override
	public void onFailure(String message) {
		owner.dialogLogin(message);
		owner.mHttpTask.dismissProgressDialog();
	}
}
