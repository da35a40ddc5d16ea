package com.jalvadex.wxd.base.task.other;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

/**
 * Listener for background requests whose outcome the user never sees: every error is dropped.
 */
public class SilentNetErrorTask extends WxdErrorHandlingTask {

	@Override
	public void onNetError(Exception e) {
	}

	@Override
	public boolean onHandleCommonError(int errorCode, String errorMessage) {
		return true;
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
	}
}
