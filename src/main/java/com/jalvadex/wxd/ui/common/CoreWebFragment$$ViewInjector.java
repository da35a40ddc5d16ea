/*
 * Binds a CoreWebFragment's progress bar and web view from its layout by id, and reset clears
 * both.
 */
package com.jalvadex.wxd.ui.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.view.NumberProgressBar;

public class CoreWebFragment$$ViewInjector {
    /**
     * findRequiredView fails on a missing id instead of returning null; the text names the field
     * in that error.
     */
    public static void inject(Finder finder, final CoreWebFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = (NumberProgressBar) view;
        view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = (WebView) view;
    }

    public static void reset(CoreWebFragment target) {
        target.progressBar = null;
        target.webView = null;
    }
}
