// Stand-in for Android-PullToRefresh's PullToRefreshWebView: a WebView that refreshes when
// pulled at its top (or bottom).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullToRefreshWebView extends g<WebView> {

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        WebView webView = new WebView(context, attrs);
        webView.setId(com.jalvadex.base.R.id.webview);
        return webView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return refreshableView.getScrollY() == 0;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected boolean isReadyForPullEnd() {
        float contentHeight = refreshableView.getContentHeight() * refreshableView.getScale();
        return refreshableView.getScrollY() >= Math.floor(contentHeight - refreshableView.getHeight());
    }
}
