/*
 * Receives the shop share text fetched when the activity starts. A non-empty text replaces the
 * shop description in AppPrefs. On success or error the activity refills its fields from AppPrefs,
 * so an empty or failed fetch still shows the stored value.
 */
package com.jalvadex.wxd.ui.settings;

import android.text.TextUtils;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.share.ShopShareTxtListener;

class ShareSaveCallback extends ShopShareTxtListener {
  final ShareSettingActivity activity;

  ShareSaveCallback(ShareSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onShareText(String shareText) {
    if (!TextUtils.isEmpty(shareText)) {
      AppPrefs.setShareShopDesc(shareText);
    }
    activity.fillFields();
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    super.onError(errorCode, errorMessage);
    activity.fillFields();
  }
}
