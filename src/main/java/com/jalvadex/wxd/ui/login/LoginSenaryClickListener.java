/*
 * Click handler that calls LoginActivity.phoneLogin for any tap on its view, ignoring which view
 * fired.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

final class LoginSenaryClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginSenaryClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View view) {
        this.activity.phoneLogin();
    }
}
