/*
 * QQ login outcomes: success and failure must be handled, and the other two default to doing
 * nothing.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

public abstract class QqLoginCallback {
	public abstract void onSuccess();

	public abstract void onFailure(String message);

	public void onWrongCredentials() {
	}

	public void onVerifyCodeRequired(String account, String msg, byte[] codeJpeg) {
	}
}
