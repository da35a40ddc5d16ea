/*
 * Click handler that calls LoginActivity.login for any tap on its view, ignoring which view fired.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

final class LoginQuaternaryClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginQuaternaryClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View view) {
        this.activity.login();
    }
}
