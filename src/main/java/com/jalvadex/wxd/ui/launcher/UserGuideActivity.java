/*
 * Shows the HTML guide bundled in the app assets in a WebView with JavaScript turned on. The guide
 * ends with RESULT_OK when the page navigates to the URL that GuideWebViewClient watches for.
 * Pressing back closes it with the default RESULT_CANCELED, and the launcher routes the same way
 * on either result.
 */
package com.jalvadex.wxd.ui.launcher;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.InjectView;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;

public class UserGuideActivity extends BaseActivity {
    @InjectView(R.id.user_guide_webView)
    WebView user_guide_webView;

    private void setupWebView() {
        user_guide_webView.getSettings().setJavaScriptEnabled(true);
        user_guide_webView.setWebViewClient(new GuideWebViewClient(this));
        user_guide_webView.loadUrl("file:///android_asset/welcome/index.html");
    }

    final void finishGuide() {
        // The launcher ignores the result code for request 3; it is set for any other caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        setupWebView();
    }

}
