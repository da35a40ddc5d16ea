/*
 * Binds the guide's WebView onto a UserGuideActivity; reset nulls the field again.
 */
package com.jalvadex.wxd.ui.launcher;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class UserGuideActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.launcher.UserGuideActivity target, Object source) {
    View view;
    // setupWebView calls methods on this field, so binding must happen before it.
    view = finder.findRequiredView(source, R.id.user_guide_webView, "field 'user_guide_webView'");
    target.user_guide_webView = (WebView) view;
  }

  public static void reset(com.jalvadex.wxd.ui.launcher.UserGuideActivity target) {
    target.user_guide_webView = null;
  }
}
