/*
 * Reacts to soft-keyboard changes. When the keyboard shows, the top and button layouts go GONE (8)
 * to free space, and when it hides they return to VISIBLE (0). Types other than show and hide
 * change nothing.
 */
package com.jalvadex.wxd.ui.login;

import com.jalvadex.base.ui.dialog.SoftInputType;
import com.jalvadex.base.ui.dialog.SoftInputTypeListener;

class LoginViewVisibilityListener implements SoftInputTypeListener {
	final LoginActivity activity;

	LoginViewVisibilityListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSoftInputTypeChanged(SoftInputType type) {
		switch (type) {
		case hide:
			this.activity.login_top_lay.setVisibility(0);
			this.activity.login_button_lay.setVisibility(0);
			break;
		case show:
			this.activity.login_top_lay.setVisibility(8);
			this.activity.login_button_lay.setVisibility(8);
			break;
		}
	}
}
