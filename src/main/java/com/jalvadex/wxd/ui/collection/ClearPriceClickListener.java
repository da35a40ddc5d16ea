/*
 * Click handler for the price clear button, which forwards every click to the activity's
 * clearPrice no matter which view was clicked.
 */
package com.jalvadex.wxd.ui.collection;

import android.view.View;

final class ClearPriceClickListener implements View.OnClickListener {
  final WeixinCollrCreateActivity activity;
  ClearPriceClickListener(WeixinCollrCreateActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(
    View view
  ) {
    activity.clearPrice();
  }
}
