/*
 * Saves the share text returned by the task as the shop share description in AppPrefs. Errors and
 * network failures are ignored, and onHandleCommonError returns true for every code.
 */
package com.jalvadex.wxd.ui.homev3;

import android.text.TextUtils;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.share.ShopShareTxtListener;

class UserNameCallback extends ShopShareTxtListener {
	final HomeV3ActivityBase activity;

	UserNameCallback(HomeV3ActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errCode, String errMsg) {
	}

	@Override
	public boolean onHandleCommonError(int errCode, String errMsg) {
		return true;
	}

	@Override
	public void onNetError(Exception e) {
	}

	@Override
	public void onShareText(String shareText) {
		// A null or empty share text leaves the stored description unchanged.
		if (!TextUtils.isEmpty(shareText)) {
			AppPrefs.setShareShopDesc(shareText);
		}
	}

}
