/*
 * Click handler for the submit button, which forwards every click to the activity's
 * submitCollection.
 */
package com.jalvadex.wxd.ui.collection;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
  final WeixinCollrCreateActivity activity;
  SubmitClickListener(WeixinCollrCreateActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(
    View view
  ) {
    activity.submitCollection();
  }
}
