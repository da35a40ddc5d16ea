/*
 * Fills the activity's webView and progressBar fields with views found by id through ButterKnife;
 * reset sets both back to null.
 */
package com.jalvadex.wxd.ui.common;

import android.webkit.WebView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.view.NumberProgressBar;

public class WebTopZBakActivity$$ViewInjector {
  public static void inject(Finder finder, final WebTopZBakActivity target, Object source) {    
    // Each lookup requires its view, and the quoted field name labels the failure if the view is
    // missing.
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.progressBar = (NumberProgressBar)finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  public static void reset(WebTopZBakActivity target) {    
    target.webView = null;
    target.progressBar = null;
  }
}
