package com.jalvadex.wxd.ui.common;

import android.webkit.WebView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.view.NumberProgressBar;

public class WebTopZBakActivity$$ViewInjector {
  public static void inject(a.c finder, final WebTopZBakActivity target, Object source) {    
    target.webView = (WebView) finder.a(source, R.id.webView, "field 'webView'");
    target.progressBar = (NumberProgressBar)finder.a(source, R.id.progressBar, "field 'progressBar'");
  }

  public static void reset(WebTopZBakActivity target) {    
    target.webView = null;
    target.progressBar = null;
  }
}
