/*
 * Click listener that forwards any click to the payment page's gotoHome, which opens the share URL
 * and closes the page.
 */
package com.jalvadex.wxd.wxapi;

final class GotoHomeClickListener implements android.view.View.OnClickListener {
  GotoHomeClickListener(com.jalvadex.wxd.wxapi.WXPayEntryActivityDeprecated activity) {
    this.activity = activity;
  }

  private final com.jalvadex.wxd.wxapi.WXPayEntryActivityDeprecated activity;

  @Override public void onClick(android.view.View view) {
    activity.gotoHome();
  }
}
