/*
 * Click handler for the help button, which forwards every click to the activity's openHelp.
 */
package com.jalvadex.wxd.ui.collection;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {
  final WeixinCollrCreateActivity activity;
  HelpClickListener(WeixinCollrCreateActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(
    View view
  ) {
    activity.openHelp();
  }
}
