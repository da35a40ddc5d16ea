/*
 * Sends sex and age codes to /user/setuserinfo and notifies SetSexAgeListener once handleResponse
 * runs.
 */
package com.jalvadex.wxd.base.task.user;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class SetSexAgeTask extends WxdHttpTask {

	int sex;
	int age;

	public SetSexAgeTask(Activity context, int sex, int age) {
		super(context, "/user/setuserinfo", true);
		this.age = age;
		this.sex = sex;
	}

	@Override
	protected void saveCookies(Map<String, Object> params) {

		// Zero means not chosen: each value is sent, with its is*set flag at 1, only when it is
		// non-zero, so SetSexAgeTask(ctx, 2, 0) sends sex and issexset only.
		if (sex != 0) {

			params.put("sex", sex);
			params.put("issexset", 1);

		}

		if (age != 0) {
			params.put("age", age);
			params.put("isageset", 1);

		}
	}

	@Override
	public void handleResponse(JSONObject json) {

		((SetSexAgeListener) listener).onSexAgeSet();

	}

}
