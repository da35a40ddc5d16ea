/*
 * Click handler that calls LoginActivity.perform_login_reg_new for any tap on its view, ignoring
 * which view fired.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

final class LoginSeptenaryClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginSeptenaryClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View view) {
        this.activity.perform_login_reg_new();
    }
}
