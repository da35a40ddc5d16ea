/*
 * Forwards taps on the tv_open text to ShareSettingActivity.toggleDetails, which expands or
 * collapses the preview section.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;

final class ShareToggleClickListener implements View.OnClickListener {
  final ShareSettingActivity activity;

  ShareToggleClickListener(ShareSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.toggleDetails();
  }
}
