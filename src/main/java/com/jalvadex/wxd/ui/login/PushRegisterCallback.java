package com.jalvadex.wxd.ui.login;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Only logs the push registration outcome under the uin tag. Login continues regardless, because
 * navigateAfterLogin runs right after registerPush.
 */
class PushRegisterCallback implements XGIOperateCallback {
	final UserInfoLoadCallback parentTask;

	PushRegisterCallback(UserInfoLoadCallback parentTask) {
		this.parentTask = parentTask;
	}

	@Override
	public void onSuccess(Object data, int errCode) {
		D.i(AppPrefs.getUin(), "+++ 推送注册成功. token:" + data);
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		D.e(AppPrefs.getUin(), "+++ 推送注册失败. token:" + data + ", errCode:" + errCode + ",msg:" + msg);
	}
}
