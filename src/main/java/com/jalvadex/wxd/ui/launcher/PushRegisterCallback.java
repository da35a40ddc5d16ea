/*
 * Gets the result of the push registration started in UserInfoCallback and only logs it. The token
 * and error details go to D.e on failure and the token to D.i on success, each with the stored uin
 * as first argument. Routing does not wait for either.
 */
package com.jalvadex.wxd.ui.launcher;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.tencent.android.tpush.XGIOperateCallback;

class PushRegisterCallback implements XGIOperateCallback {
  PushRegisterCallback(UserInfoCallback callback) {
    this.parent = callback;
  }

  @Override
  public void onFail(Object token, int errCode, String msg) {
    D.e(AppPrefs.getUin(), "+++ 推送注册失败. token:" + token + ", errCode:" + errCode + "," + "msg:" + msg);
  }

  @Override
  public void onSuccess(Object token, int flag) {
    D.i(AppPrefs.getUin(), "+++ 推送注册成功. token:" + token);
  }

  final UserInfoCallback parent;
}
