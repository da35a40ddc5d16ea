/*
 * Wraps one shared wtlogin helper for QQ login. Each request method points the helper's listener
 * at a new QqLoginListener wrapping the callback and then starts the request. Any return other
 * than -1001 is reported through onFailure at once. getSig picks the signature source by login
 * type, and parsePicReason extracts pic_reason from captcha data.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

import android.app.Activity;

import com.jalvadex.base.ZApplication;
import com.jalvadex.wxd.base.pref.AppPrefs;

import oicq.wlogin_sdk.request.Ticket;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.tools.util;

public class QqLoginSig {
	public static long appId = 17;
	public static int localTicketType;
	public static int pictureSigMap;
	public static int defaultSigMap;
	public static WtloginHelper wtLoginHelper = null;
	static {
		wtLoginHelper = new WtloginHelper(ZApplication.getAppContext());
		wtLoginHelper.SetTimeOut(5000);
		defaultSigMap = 0x1200;
		localTicketType = 0x1000;
		pictureSigMap = 0x200;
	}

	public static String getSig(String qq) {
		// Login types 1 and 2 store their token as WgSkey. Every other type reads the wtlogin
		// local ticket, and the result is null if none exists.
		if (AppPrefs.getLoginType() == 1 || AppPrefs.getLoginType()==2) {
			return AppPrefs.getWgSkey();
		} else {
			Ticket lc = wtLoginHelper.GetLocalTicket(qq, appId, localTicketType);
			return lc != null ? new String(lc._sig) : null;
		}
	}

	/**
	 * Layout read: a 4-byte entry count, then per entry a 1-byte key length, the key bytes, a
	 * 4-byte value length and the value bytes. For example, count 1 with key "pic_reason" (10) and
	 * value length 3 takes 22 bytes and returns that value.
	 */
	public static String parsePicReason(String appId, byte[] piccode) {
		if (piccode == null || piccode.length <= 3) {
			return null;
		}
		int pos = 0;
		int size = util.buf_to_int32(piccode, pos);
		pos += 4;
		for (int i = 0; i < size; i++) {
			// Each read is bounds-checked, so truncated data yields null instead of an exception.
			if (piccode.length < pos + 1)
				return null;
			int tvllen = util.buf_to_int8(piccode, pos);
			pos++;
			if (piccode.length < pos + tvllen)
				return null;
			String key_data = new String(piccode, pos, tvllen);
			pos += tvllen;
			if (piccode.length < pos + 4)
				return null;
			int tvlen = util.buf_to_int32(piccode, pos);
			pos += 4;
			if (piccode.length < pos + tvlen)
				return null;
			String value = new String(piccode, pos, tvlen);
			pos += tvlen;
			util.LOGI("key_data:" + key_data + " value:" + value);
			if (key_data.equals("pic_reason")) {
				return value;
			}
		}
		return null;
	}

	public static void requestSt(Activity activity, String qqNumber, QqLoginCallback loginCallback) {
		// The helper is static, so this listener replaces the one set by any earlier request.
		wtLoginHelper.SetListener(new QqLoginListener(activity, loginCallback));
		WUserSigInfo sigInfo = new WUserSigInfo();
		int reVal = -1000;
		// When the helper reports that a password is needed, the callback fails and no request is
		// sent.
		if (wtLoginHelper.IsNeedLoginWithPasswd(qqNumber, appId)) {
			loginCallback.onFailure("请输入密码");
			return;
		} else {
			reVal = wtLoginHelper.GetStWithoutPasswd(qqNumber, appId, appId, 0x1L, defaultSigMap, sigInfo);
		}
		if (reVal != -1001) {
			loginCallback.onFailure("参数异常，请检查是不是最新版本");
		}
	}

	public static void requestStWithPassword(Activity activity, String qqNumber, String qqPassword, QqLoginCallback loginCallback) {
		wtLoginHelper.SetListener(new QqLoginListener(activity, loginCallback));
		WUserSigInfo sigInfo = new WUserSigInfo();
		int reVal = wtLoginHelper.GetStWithPasswd(qqNumber, appId, 0x1L, defaultSigMap, qqPassword, sigInfo);
		if (reVal != -1001) {
			loginCallback.onFailure("参数异常，请检查是不是最新版本");
		}
	}

	public static void refreshCaptcha(Activity activity, String qqNumber, QqLoginCallback loginCallback) {
		wtLoginHelper.SetListener(new QqLoginListener(activity, loginCallback));
		WUserSigInfo sigInfo = new WUserSigInfo();
		int reVal = wtLoginHelper.RefreshPictureData(qqNumber, sigInfo);
		if (reVal != -1001) {
			loginCallback.onFailure("参数异常，请检查是不是最新版本");
		}
	}

	public static void checkCaptchaAndGetSt(Activity activity, String qqNumber, String code, QqLoginCallback loginCallback) {
		wtLoginHelper.SetListener(new QqLoginListener(activity, loginCallback));
		WUserSigInfo sigInfo = new WUserSigInfo();
		byte[] codebytes = code.getBytes();
		int reVal = wtLoginHelper.CheckPictureAndGetSt(qqNumber, codebytes, sigInfo);
		if (reVal != -1001) {
			loginCallback.onFailure("参数异常，请检查是不是最新版本");
		}
	}
}
