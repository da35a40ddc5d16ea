/*
 * Result of the WechatLogin auto-login started in autoLogin: success goes on to loadUserInfo,
 * failure to enterLoginFlow and then passes a failure message to D.t.
 */
package com.jalvadex.wxd.ui.launcher;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.ui.login.wtlogin.LoginCallback;

class AutoLoginCallback extends LoginCallback {
  AutoLoginCallback(LauncherActivity target) {
    this.activity = target;
  }

  @Override
  public void onError(String message) {
    this.activity.enterLoginFlow();
    D.t(activity.activity, "自动登录失败");
  }

  @Override
  public void onSuccess() {
    this.activity.loadUserInfo();
  }

  final LauncherActivity activity;
}
