/*
 * Forwards a tap on the OK button to ShareSettingActivity.onSaveClick, which validates and then
 * saves both share texts.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class ShareOkClickListener implements View.OnClickListener {
  final ShareSettingActivity activity;

  ShareOkClickListener(ShareSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onSaveClick();
  }
}
