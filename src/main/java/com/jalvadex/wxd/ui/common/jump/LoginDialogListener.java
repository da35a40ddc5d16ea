package com.jalvadex.wxd.ui.common.jump;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.ui.login.LoginActivity;

/**
 * OK handler of the re-login dialog. It starts LoginActivity with FLAG_ACTIVITY_NEW_TASK added.
 */
final class LoginDialogListener implements OkCallback{
	final Activity activity;

	LoginDialogListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void ok() {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
