package com.jalvadex.wxd.base.task.user;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取用户信息
 */
public class UserInfoTask extends WxdHttpTask {

	public UserInfoTask(Activity context) {
		super(context, "/user/getuserinfo", true);
	}

	/**
	 * Same request; isSilence takes the place of the true the other constructor passes.
	 */
	public UserInfoTask(Activity context, boolean isSilence) {
		super(context, "/user/getuserinfo", isSilence);
	}

	/** 查询类型, sent as "querytype" once set */
	Integer queryType;

	public UserInfoTask setQueryType(int queryType) {
		this.queryType = queryType;
		return this;
	}

	/**
	 * Sends only the query type, when one was set.
	 */
	@Override
	protected void saveCookies(Map<String, Object> params) {
		if (queryType != null) {
			params.put("querytype", queryType);
		}
	}

	@Override
	public void handleResponse(JSONObject json) {

		try {

			// A missing "userinfo" object throws JSONException out of this method, so onUserInfo
			// is skipped.
			UserInfo userInfo = fromJsonObject(json.getJSONObject("userinfo"),
					UserInfo.class);
			((UserInfoListener) listener).onUserInfo(userInfo);

		} catch (Throwable thr) {
			throw sneakyThrow(thr);
		}

	}

	/**
	 * A hack to throw a checked exception without adding it to the method's
	 * "throws" clause.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable t) throws T {
		throw (T) t;
	}

}
