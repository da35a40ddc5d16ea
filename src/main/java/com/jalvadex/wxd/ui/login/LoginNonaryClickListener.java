/*
 * Click handler that calls LoginActivity.perform_login_qq_findpwd for any tap on its view,
 * ignoring which view fired.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

final class LoginNonaryClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginNonaryClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View view) {
        this.activity.perform_login_qq_findpwd();
    }
}
