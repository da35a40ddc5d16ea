/*
 * Drives the captcha screen. Success returns RESULT_OK and closes it, and wrong credentials return
 * result 1 with an error msg extra. Other failures toast and re-enable the submit button, and a
 * new captcha is shown in place.
 */
package com.jalvadex.wxd.ui.login;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.jalvadex.wxd.ui.login.wtlogin.QqLoginCallback;

class VerifyCodeLoginCallback extends QqLoginCallback {
	final LoginVerifyCodeActivity activity;

	VerifyCodeLoginCallback(LoginVerifyCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		this.activity.loadingDialog.dismiss();
		this.activity.setResult(-1);
		this.activity.finish();
	}

	@Override
	public void onFailure(String errorMsg) {
		this.activity.loadingDialog.dismiss();
		this.activity.showToast(errorMsg);
		this.activity.login_code_but.setEnabled(true);
	}

	@Override
	public void onWrongCredentials() {
		this.activity.loadingDialog.dismiss();
		Intent intent = new Intent();
		intent.putExtra("msg", "用户名或密码错误");
		this.activity.setResult(1, intent);
		this.activity.finish();
	}

	@Override
	public void onVerifyCodeRequired(String account, String msg, byte[] codeJpeg) {
		if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
			this.activity.loadingDialog.dismiss();
		}
		// A disabled submit button is treated as a rejected code: the toast says the code was
		// wrong and the button is re-enabled.
		if (!this.activity.login_code_but.isEnabled()) {
			this.activity.showToast("验证码错误，请重新输入");
			this.activity.login_code_but.setEnabled(true);
		}
		if (msg != null && msg.length() > 0) {
			this.activity.login_code_msg.setText(msg);
		}
		// codeJpeg must be non-null; its bytes are decoded into the captcha image.
		this.activity.login_code_img.setImageBitmap(BitmapFactory.decodeByteArray(codeJpeg, 0, codeJpeg.length));
	}
}
