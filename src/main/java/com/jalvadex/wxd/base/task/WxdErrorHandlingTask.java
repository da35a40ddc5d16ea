/*
 * Gives every request callback shared error handling. WxdHttpTask calls onHandleCommonError for
 * any nonzero code and falls back to onError, a toast, only when that returns false. Code 1 either
 * asks the user to log in again or silently requests a fresh login ticket. Version errors and code
 * 10008 show dialogs.
 */
package com.jalvadex.wxd.base.task;

import com.jalvadex.base.net.BaseHttpCallback;
import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.pref.SessionConstants;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginSig;

public abstract class WxdErrorHandlingTask extends BaseHttpCallback {

	/**
	 * Returns true when the code was handled here; subclasses can override it to add codes and
	 * then defer to this one.
	 */
	public boolean onHandleCommonError(int errorCode, String errorMessage) {
		boolean result = true;

		switch (errorCode) {
		// With no stored uin, the user is sent to log in. Otherwise the progress dialog is kept
		// open while a new ticket is requested, and LoginRetryCallback closes it.
		case 1:
			String myUin = AppPrefs.getUin();
			if (myUin == SessionConstants.NO_UIN) { // uin无效，则退到登录页
				dialogLogin(errorMessage);
			} else {
				mHttpTask.setDismissOnFinish(false);
				QqLoginSig.requestSt(mContext, myUin, new LoginRetryCallback(this));
			}
			break;

		// Both codes show the same fixed dialog, which asks the user to check that the app is the
		// newest version and ignores the server text.
		case 10000:
		case 10015:
			new SimpleDialogBuilder(mContext)
					.setTitle("出错啦~~")
					.setMessage("请检查是不是最新版本")
					.withOkButton()
					.show();
			break;
			
		// Only this code shows the server's own message in a dialog.
		case 10008:
			new SimpleDialogBuilder(mContext)
				.setTitle("温馨提示")
				.setMessage(errorMessage)
				.withOkButton()
				.show();
			break;

		default:
			result = false;
		}
		return result;
	}

	final void dialogLogin(String message) {
		// An empty or missing server message is replaced with a default account-error text.
		if (StringUtils.isEmpty(message)) {
			message = "账号异常，请重新登录";
		}
		new SimpleDialogBuilder(mContext)
				.setTitle("请重新登录")
				.setMessage(message)
				.showWithOkCallback(new LoginDialogOkListener(this))
				.show();
	}

	public void onError(int errorCode, String errorMessage) {
		ToastUtil.getInstance().show(mContext, errorMessage);
	}
}
