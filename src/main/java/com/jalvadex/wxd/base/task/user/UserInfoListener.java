/*
 * Callback receiving the UserInfo that UserInfoTask parses from the response's userinfo object.
 */
package com.jalvadex.wxd.base.task.user;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

public abstract class UserInfoListener extends WxdErrorHandlingTask {
	public abstract void onUserInfo(UserInfo userInfo);
}
