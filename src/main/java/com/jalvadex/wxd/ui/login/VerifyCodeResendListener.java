/*
 * Click handler that calls LoginVerifyCodeActivity.refetch for any tap on its view, ignoring which
 * view fired.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

final class VerifyCodeResendListener implements View.OnClickListener {
	final LoginVerifyCodeActivity activity;

	VerifyCodeResendListener(LoginVerifyCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.refetch();
	}
}
