/*
 * Result of the UniformLoginTask used for login type 2. On success the status number routes: 0
 * goes home after the splash wait, 1 to the create-shop finish screen, 2 to the create-shop screen
 * with request code 2, and other values start nothing. These paths skip handleUserInfo, so neither
 * the guide nor the ad screen is shown. Common and network errors go to enterLoginFlow and pass a
 * failure message to D.t.
 */
package com.jalvadex.wxd.ui.launcher;

import android.content.Intent;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.task.user.UniformLoginListener;
import com.jalvadex.wxd.ui.login.CreateShopActivity;
import com.jalvadex.wxd.ui.login.CreateShopFinishActivity;

class UserInfoTaskCallback extends UniformLoginListener {
  UserInfoTaskCallback(LauncherActivity target) {
    this.activity = target;
  }

  @Override
  public boolean onHandleCommonError(int code, String message) {
    this.activity.enterLoginFlow();
    D.t(this.mContext, "自动登录失败");
    return true;
  }

  @Override
  public void onLoginSuccess(String uin, String domain, int status, String session) {
    if (status == 0) {
      this.activity.enterHome();
    } else if (status == 1) {
      activity.startActivity(new Intent(this.mContext, CreateShopFinishActivity.class));
      activity.finish();
    } else if (status == 2) {
      activity.startActivityForResult(new Intent(this.mContext, CreateShopActivity.class), 2);
    }
  }

  @Override
  public void onNetError(Exception e) {
    this.activity.enterLoginFlow();
    D.t(this.mContext, "自动登录失败");
  }

  final LauncherActivity activity;
}
