/*
 * Click handler that calls LoginVerifyCodeActivity.submit for any tap on its view, ignoring which
 * view fired.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

final class VerifyCodeBackListener implements View.OnClickListener {
	final LoginVerifyCodeActivity activity;

	VerifyCodeBackListener(LoginVerifyCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.submit();
	}
}
