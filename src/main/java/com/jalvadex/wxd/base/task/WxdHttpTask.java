/*
 * Defines the base for JSON requests to one backend. It sets the charset to gbk, lets each
 * subclass fill request parameters through saveCookies and then URL-encodes the string values.
 * Every request carries a Cookie header with channel, version, device and login data. A response's
 * code is read from "ret" or "errCode", and only 0 goes to the subclass's handleResponse. Any
 * other code is routed to the listener, which must be a WxdErrorHandlingTask.
 */
package com.jalvadex.wxd.base.task;

import android.app.Activity;

import com.jalvadex.base.device.DeviceId;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.base.net.JsonHttpTask;
import com.jalvadex.base.util.ChannelUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.pref.SessionConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import oicq.wlogin_sdk.tools.MD5;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WxdHttpTask extends JsonHttpTask {

	public WxdHttpTask(Activity activity, String url, boolean showProgressDialog) {
		super(activity, url, showProgressDialog);
		// This charset is the one addParams uses for URL-encoding.
		setCharset("gbk");
	}

	/**
	 * Reports 0 for a null list and 1 otherwise; an empty list still gives 1.
	 */
	protected int listStatus(List<?> list) {
		if (list == null) {
			return 0;
		}
		return 1;
	}

	protected int stringStatus(String str) {
		if (str == null) {
			return 0;
		}
		return 1;
	}

	@Override
	protected void addParams(Map<String, Object> extraParams) {
		// Subclasses add their parameters first. String values are then encoded in place, so "a b"
		// becomes "a+b", while numbers such as an int type or a long price pass through unchanged.
		// Replacing a value under an existing key is not a structural change, so the loop can keep
		// iterating.
		saveCookies(extraParams);
		for (Entry<String, Object> entry : extraParams.entrySet()) {
			if (entry.getValue() instanceof String) {
				String utf8String = (String) entry.getValue();
				try {
					extraParams.put(entry.getKey(),
							URLEncoder.encode(utf8String, charset));
				} catch (UnsupportedEncodingException ex) {
					throw WxdHttpTask.<RuntimeException>sneakyThrow(ex);
				}
			}
		}
	}

	protected abstract void saveCookies(Map<String, Object> cookies);

	@Override
	public void onJsonResponse(JSONObject response) {
		// A response with neither "ret" nor "errCode" keeps -1 and takes the error path.
		int errorCode = -1;
		String errorMessage = "";

		if (!response.isNull("ret")) {
			try {
				errorCode = response.getInt("ret");
			} catch (JSONException e) {
				throw WxdHttpTask.<RuntimeException>sneakyThrow(e);
			}
		}

		// This is read after "ret", so it wins when both are present; for example,
		// {"ret":0,"errCode":5} yields 5.
		if (!response.isNull("errCode")) {
			try {
				errorCode = response.getInt("errCode");
			} catch (JSONException e) {
				throw WxdHttpTask.<RuntimeException>sneakyThrow(e);
			}
		}

		if (!response.isNull("err")) {
			try {
				errorMessage = response.getString("err");
			} catch (JSONException e) {
				throw WxdHttpTask.<RuntimeException>sneakyThrow(e);
			}
		}

		if (errorCode == 0) {
			try {
				handleResponse(response);
			} catch (Throwable thrown) {
				throw WxdHttpTask.<RuntimeException>sneakyThrow(thrown);
			}
		} else {
			// A listener of any other type makes this cast throw ClassCastException.
			WxdErrorHandlingTask hwTask = (WxdErrorHandlingTask) listener;
			if (!hwTask.onHandleCommonError(errorCode, errorMessage)) {
				hwTask.onError(errorCode, errorMessage);
			}
			// The progress dialog is closed here on the error path; code 1 may still keep it open
			// through setDismissOnFinish(false).
			dismissProgressDialog();
		}
	}

	protected abstract void handleResponse(JSONObject response) throws Throwable;

	@Override
	protected void addHeaders(Map<String, String> headers) {
		String wgUin = AppPrefs.getWgUin();
		// The wgtoken is the MD5 of the device id joined to a fixed URL, encoded with the
		// platform's default charset.
		String cookies = "channel=" + ChannelUtils.getChannel(activity)
				+ ";appver=" + DeviceInfo.getAppVersionName(activity)
				+ ";platform=1"
				+ ";device_id=" + DeviceId.getDeviceId(activity)
				+ ";wgtoken="
				+ MD5.getMD5String(
						(DeviceId.getDeviceId(activity) + "http://api.shop.example/wxd/user/getuserinfo")
								.getBytes()) + ";login_type="
				+ AppPrefs.getLoginTypeName();
		// The session uin and skey are added only when a uin is stored.
		if (wgUin != SessionConstants.NO_WG_UIN) {
			cookies += ";wg_uin=" + wgUin + ";wg_skey=" + AppPrefs.getWgSkey();
		}
		headers.put("Cookie", cookies);
		headers.put("User-Agent", "androidshopapp\\ShopApp");
		headers.put("referer", "http://web.shop.example");
	}

	@Override
	protected String baseUrl() {
		return activity.getString(R.string.config_base_url);
	}

	/** setUsePost under the name some tasks use. */
	public void setPostRequest(boolean usePost) {
		setUsePost(usePost);
	}

	/** Maps the whole response object onto the model class. */
	protected <T> T parseResponse(JSONObject response, Class<T> modelClass) {
		return fromJsonObject(response, modelClass);
	}

	// Throws a checked exception unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// This never returns normally. Its RuntimeException return type lets callers write throw
		// sneakyThrow(...) so the compiler treats the branch as ended.
		throw (T) thrown;
	}
}
