/*
 * Runs when logout is confirmed. It resets the statistics cache, puts the stored uin, WgSkey and
 * WgUin back to their SessionConstants defaults, and clears the WechatLogin state. It then opens
 * LoginActivity, unregisters the push service and finishes the fragment's host activity.
 */
package com.jalvadex.wxd.ui.settings;

import android.content.Intent;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.pref.SessionConstants;
import com.jalvadex.wxd.ui.login.LoginActivity;
import com.jalvadex.wxd.ui.login.wtlogin.WechatLogin;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsCacheManager;
import com.tencent.android.tpush.XGPushManager;

class LogoutConfirmListener implements OkCallback {

	final SettingsMainFragment fragment;

	LogoutConfirmListener(final SettingsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void ok() {
		StatisticsCacheManager.reset();
		AppPrefs.setUin(SessionConstants.DEFAULT_UIN);
		AppPrefs.setWgSkey(SessionConstants.DEFAULT_WG_SKEY);
		AppPrefs.setWgUin(SessionConstants.DEFAULT_WG_UIN);
		WechatLogin.clearLoginState(fragment.activity);
		fragment.startActivity(new Intent(fragment.activity, LoginActivity.class));
		XGPushManager.unregisterPush(fragment.activity);
		fragment.getActivity().finish();
	}

}
