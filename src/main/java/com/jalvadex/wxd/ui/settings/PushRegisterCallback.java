/*
 * Receives the result of a push registration started from the settings fragment. On failure it
 * passes the current uin and a message built from the token, error code and error text to D; on
 * success it passes the uin and the token.
 */
package com.jalvadex.wxd.ui.settings;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.tencent.android.tpush.XGIOperateCallback;

/**
 * 推送回调
 */
class PushRegisterCallback implements XGIOperateCallback {
  final SettingsMainFragmentVer2 fragment;

  PushRegisterCallback(SettingsMainFragmentVer2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(Object arg0, int errCode, String msg) {
    D.e(AppPrefs.getUin(),
        "+++ 推送注册失败. token:" + arg0 + ", errCode:" + errCode + ",msg:" + msg);
  }

  @Override
  public void onSuccess(Object arg0, int arg1) {
    D.i(AppPrefs.getUin(),
        "+++ 推送注册成功. token:" + arg0);
  }
}
