/*
 * Receives the item share words fetched when the activity starts, and stores a non-empty result as
 * the item description in AppPrefs. Success and error both refill the activity's fields, so a
 * failed fetch still shows the stored text. onHandleCommonError only defers to the superclass.
 */
package com.jalvadex.wxd.ui.settings;

import android.text.TextUtils;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.share.SharedWordsListener;

class ShopSaveCallback extends SharedWordsListener {
  final ShareSettingActivity activity;

  ShopSaveCallback(ShareSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSharedWords(String word) {
    if (!TextUtils.isEmpty(word)) {
      AppPrefs.setShareItemDesc(word);
    }
    activity.fillFields();
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    super.onError(errorCode, errorMessage);
    activity.fillFields();

  }

  @Override
  public boolean onHandleCommonError(int errorCode, String errorMessage) {
    return super.onHandleCommonError(errorCode, errorMessage);
  }
}
