/*
 * Handles loaded user info. It stores the info under "User"+uin, loads or creates push settings
 * under uin+"Push", registers for push when enabled, then navigates on. For uin 12345, the keys
 * are User12345 and 12345Push.
 */
package com.jalvadex.wxd.ui.login;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.push.PushSettings;
import com.jalvadex.wxd.base.task.user.UserInfoListener;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.tencent.android.tpush.XGPushManager;

class UserInfoLoadCallback extends UserInfoListener {
	final LoginActivity loginActivity;

	UserInfoLoadCallback(LoginActivity activity) {
		this.loginActivity = activity;
	}

	@Override
	public void onUserInfo(UserInfo userInfo) {
		userInfo.saveToSDB("User" + AppPrefs.getUin());
		PushSettings pushSettings = (PushSettings) PushSettings.getFromSDB(AppPrefs.getUin() + "Push");
		// If no settings exist for this uin, the defaults are saved so that later loads find them.
		if (pushSettings == null) {
			pushSettings = new PushSettings();
			pushSettings.saveToSDB(AppPrefs.getUin() + "Push");
		}
		if (pushSettings.isEnabled()) {
			XGPushManager.registerPush(this.loginActivity.getApplicationContext(), AppPrefs.getUin(), new PushRegisterCallback(this));
		}
		// Runs whether or not push registration was attempted.
		this.loginActivity.navigateAfterLogin(userInfo);
	}
}
