/*
 * Receives fetched user info, caches it under a key built from the current uin, then calls the
 * fragment's refreshIfChanged; error and network failures are ignored.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.UserInfoListener;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

class ShopMainUserInfoCallback extends UserInfoListener {

	final ShopMainFragment fragment;

	ShopMainUserInfoCallback(ShopMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUserInfo(UserInfo o) {
		// With a uin of 123 the key is User123, the same key format used when the client uin is
		// saved.
		o.saveToSDB("User" + AppPrefs.getUin());
		fragment.refreshIfChanged();
	}

	@Override
	public void onError(int errCode, String errMsg) {
	}

	@Override
	public void onNetError(Exception e) {
	}
}
