/*
 * Registers a mobile user from a number, password and verification code. It sends the password
 * only as an MD5 digest and reports success to a RegisterCallback listener.
 */
package com.jalvadex.wxd.base.task.account;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import oicq.wlogin_sdk.tools.MD5;

import org.json.JSONObject;

public class RegisterMobileTask extends WxdHttpTask {

    String mobile;
    String passwordMd5;
    String verifyCode;

    public RegisterMobileTask(Activity activity, String mobile, String password, String verifyCode) {
        super(activity, "/user/regmobileuser", true);
        this.mobile = mobile;
        // The password is hashed in the constructor, and only the digest is kept or sent.
        this.passwordMd5 = MD5.toMD5(password);
        this.verifyCode = verifyCode;
    }

    /**
     * The response body is ignored; reaching here already means the code was 0.
     */
    @Override
    public void handleResponse(JSONObject response) {
        ((RegisterCallback) listener).onRegistered();
    }

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("mobile", mobile);
		cookies.put("passwd", passwordMd5);
		cookies.put("verifycode", verifyCode);
	}
}
