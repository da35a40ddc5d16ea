/*
 * Click handler for the title clear button, which forwards every click to the activity's
 * clearTitle no matter which view was clicked.
 */
package com.jalvadex.wxd.ui.collection;

import android.view.View;

final class ClearTitleClickListener implements View.OnClickListener {
  final WeixinCollrCreateActivity activity;
  ClearTitleClickListener(WeixinCollrCreateActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(
    View view
  ) {
    activity.clearTitle();
  }
}
