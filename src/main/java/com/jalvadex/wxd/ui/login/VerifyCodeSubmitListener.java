package com.jalvadex.wxd.ui.login;

import android.view.View;

/**
 * Click handler that asks the verify-code screen to submit the typed code.
 */
final class VerifyCodeSubmitListener implements View.OnClickListener {
	final LoginVerifyCodeActivity activity;

	VerifyCodeSubmitListener(LoginVerifyCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.submit();
	}
}
