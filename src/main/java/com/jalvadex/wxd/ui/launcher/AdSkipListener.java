/*
 * Forwards a tap on the skip button to ADActivity.onSkipClick, which closes the ad screen at once.
 */
package com.jalvadex.wxd.ui.launcher;

import android.view.View;

final class AdSkipListener implements View.OnClickListener {
  AdSkipListener(ADActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.onSkipClick();
  }

  final ADActivity activity;
}
