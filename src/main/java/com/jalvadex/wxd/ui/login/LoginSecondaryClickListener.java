/*
 * Click handler that calls LoginActivity.perform_login_tab_phone for any tap on its view, ignoring
 * which view fired.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

final class LoginSecondaryClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginSecondaryClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View view) {
        this.activity.perform_login_tab_phone();
    }
}
