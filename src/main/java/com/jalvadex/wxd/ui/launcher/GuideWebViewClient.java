package com.jalvadex.wxd.ui.launcher;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GuideWebViewClient extends WebViewClient {
  GuideWebViewClient(UserGuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean handled = false;
    // Only this exact URL ends the guide. Every other URL gets the default handling.
    if (url.equals("wxd://jump/main/home")) {
      this.activity.finishGuide();
      handled = true;
    } else {
      handled = super.shouldOverrideUrlLoading(view, url);
    }

    return handled;
  }

  final UserGuideActivity activity;
}
