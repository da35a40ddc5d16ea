/*
 * Binds the three views of MarketCoreRefreshWebViewFragment from an inflated layout and wires the
 * right top button's click to openMyMarket; reset nulls the same three fields.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.jalvadex.wxd.R;

public class MarketCoreRefreshWebViewFragment$$ViewInjector
{
    /**
     * findRequiredView takes the id plus a description of the binding that ButterKnife reports if
     * the view is absent; the top button is held in a local so its listener can be attached after
     * the cast.
     */
    public static void inject(ButterKnife.Finder finder, final MarketCoreRefreshWebViewFragment target, Object source)
    {
        View view;
        target.pullToRefreshWebView = (PullToRefreshWebView) finder.findRequiredView(source, R.id.ptr_webview, "field 'pullToRefreshWebView'");
        target.tabIndexEditionTextView = (Button) finder.findRequiredView(source, R.id.ts_refresh, "field 'tabIndexEditionTextView'");
        view = finder.findRequiredView(source, R.id.top_button_right, "field 'topButtonRight' and method 'perform_top_button_right'");
        target.topButtonRight = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                android.view.View view
            )
            {
                target.openMyMarket();
            }
        });
    }

    public static void reset(MarketCoreRefreshWebViewFragment target)
    {
        target.pullToRefreshWebView = null;
        target.tabIndexEditionTextView = null;
        target.topButtonRight = null;
    }
}
