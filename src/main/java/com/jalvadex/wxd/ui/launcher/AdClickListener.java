/*
 * Forwards a tap on the ad image to ADActivity.onAdClick, which opens the ad's jump target when
 * one is set.
 */
package com.jalvadex.wxd.ui.launcher;

import android.view.View;

final class AdClickListener implements View.OnClickListener {
  AdClickListener(ADActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.onAdClick();
  }

  final ADActivity activity;
}
