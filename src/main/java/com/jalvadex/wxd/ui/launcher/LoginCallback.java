/*
 * Result of the QqLoginSig ticket request in autoLogin: success goes on to loadUserInfo, failure
 * to enterLoginFlow.
 */
package com.jalvadex.wxd.ui.launcher;

import com.jalvadex.wxd.ui.login.wtlogin.QqLoginCallback;

class LoginCallback extends QqLoginCallback {
  LoginCallback(LauncherActivity target) {
    this.activity = target;
  }

  @Override
  public void onFailure(String message) {
    this.activity.enterLoginFlow();
  }

  @Override
  public void onSuccess() {
    this.activity.loadUserInfo();
  }

  final LauncherActivity activity;
}
