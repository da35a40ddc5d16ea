/*
 * Click listener that forwards any click to the payment page's share method, which opens the share
 * sheet built from its uri.
 */
package com.jalvadex.wxd.wxapi;

final class ShareClickListener implements android.view.View.OnClickListener {
  ShareClickListener(com.jalvadex.wxd.wxapi.WXPayEntryActivityDeprecated activity) {
    this.activity = activity;
  }

  private final com.jalvadex.wxd.wxapi.WXPayEntryActivityDeprecated activity;

  @Override public void onClick(android.view.View view) {
    activity.share();
  }
}
