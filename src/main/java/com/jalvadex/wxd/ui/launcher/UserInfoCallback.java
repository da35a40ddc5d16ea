/*
 * Handles the profile fetched by loadUserInfo. On success it stores the profile under "User" plus
 * uin, makes sure push settings exist under uin plus "Push", registers for push when they are
 * enabled, and then routes through routeByUser. Each kind of error, plain, common or network,
 * sends the launcher to enterLoginFlow.
 */
package com.jalvadex.wxd.ui.launcher;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.push.PushSettings;
import com.jalvadex.wxd.base.task.user.UserInfoListener;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.tencent.android.tpush.XGPushManager;

class UserInfoCallback extends UserInfoListener {
  UserInfoCallback(LauncherActivity target) {
    this.activity = target;
  }

  @Override
  public void onError(int code, String message) {
    this.activity.enterLoginFlow();
  }

  @Override
  public boolean onHandleCommonError(int code, String message) {
    this.activity.enterLoginFlow();
    return true;
  }

  @Override
  public void onNetError(Exception e) {
    this.activity.enterLoginFlow();
  }

  @Override
  public void onUserInfo(UserInfo info) {
    info.saveToSDB("User" + AppPrefs.getUin());

    PushSettings settings = (PushSettings) PushSettings.getFromSDB(AppPrefs.getUin() + "Push");
    // No stored settings for this uin: a default PushSettings is created and saved, and its
    // isEnabled value decides registration.
    if (settings == null) {
      settings = new PushSettings();
      settings.saveToSDB(AppPrefs.getUin() + "Push");
    }

    if (settings.isEnabled()) {
      // The registration result goes only to PushRegisterCallback; routing below is not tied to
      // it.
      XGPushManager.registerPush(activity.getApplicationContext(), AppPrefs.getUin(), new PushRegisterCallback(this));
    }

    this.activity.routeByUser(info);
  }

  final LauncherActivity activity;
}
