/*
 * Sends a password set or change request with a type, a mobile number, a verification code and MD5
 * digests of the old and new passwords. Success is reported to a SetPasswordCallback listener
 * without reading the reply.
 */
package com.jalvadex.wxd.base.task.account;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import oicq.wlogin_sdk.tools.MD5;

import org.json.JSONObject;

public class SetPasswordTask extends WxdHttpTask {

    int type;
    String mobile;
    String oldPasswordMd5;
    String newPasswordMd5;
    String verifyCode;

    public SetPasswordTask(Activity activity, int type, String mobile, String oldPassword,
            String newPassword, String verifyCode) {
        super(activity, "/user/setpwd", true);
        this.type = type;
        this.mobile = mobile;
        // For type 2 the old password argument is never read, so it may be null. For any other
        // type it is hashed and sent.
        if (type == 2) { // type 2 sends no old password
            this.oldPasswordMd5 = "";
        } else {
            this.oldPasswordMd5 = MD5.toMD5(oldPassword);
        }
        this.newPasswordMd5 = MD5.toMD5(newPassword);
        this.verifyCode = verifyCode;
    }

    @Override
    public void handleResponse(JSONObject response) {
        ((SetPasswordCallback) listener).onPasswordSet();
    }

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
	    // The type goes in as an Integer, so addParams leaves it unencoded; the other values are
	    // strings and get URL-encoded.
	    cookies.put("type", type);
	    cookies.put("mobile", mobile);
	    cookies.put("oldpwd", oldPasswordMd5);
	    cookies.put("newpwd", newPasswordMd5);
	    cookies.put("verifycode", verifyCode);
	}
}
