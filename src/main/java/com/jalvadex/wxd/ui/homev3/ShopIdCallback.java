/*
 * Saves the shared words returned by the task as the share item description in AppPrefs. onError
 * does nothing, and onHandleCommonError returns true for every error code.
 */
package com.jalvadex.wxd.ui.homev3;

import android.text.TextUtils;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.share.SharedWordsListener;

class ShopIdCallback extends SharedWordsListener {
	final HomeV3ActivityBase activity;

	ShopIdCallback(HomeV3ActivityBase activity) {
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
	public void onSharedWords(String sharedWords) {
		// A null or empty result leaves the stored description unchanged.
		if (!TextUtils.isEmpty(sharedWords)) {
			AppPrefs.setShareItemDesc(sharedWords);
		}
	}
}
