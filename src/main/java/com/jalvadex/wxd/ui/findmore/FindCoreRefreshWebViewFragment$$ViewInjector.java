/*
 * Binds this fragment's three view fields and later clears them. inject looks up each required
 * view by resource id and casts it to the field's type. reset sets the same three fields back to
 * null.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public class FindCoreRefreshWebViewFragment$$ViewInjector
{

    public FindCoreRefreshWebViewFragment$$ViewInjector()
    {
    }

    public static void inject(ButterKnife.Finder finder, FindCoreRefreshWebViewFragment findcorerefreshwebviewfragment, Object obj)
    {
        // Each lookup passes the field's name for the error raised when the view is missing. The
        // cast must match the widget declared in the layout.
        findcorerefreshwebviewfragment.pullToRefreshWebView = (PullToRefreshWebView)finder.findRequiredView(obj, 2131427796, "field 'pullToRefreshWebView'");
        findcorerefreshwebviewfragment.tabIndexEditionTextView = (Button)finder.findRequiredView(obj, 2131427794, "field 'tabIndexEditionTextView'");
        findcorerefreshwebviewfragment.titleBar = (RelativeLayout)finder.findRequiredView(obj, 2131427793, "field 'titleBar'");
    }

    public static void reset(FindCoreRefreshWebViewFragment findcorerefreshwebviewfragment)
    {
        findcorerefreshwebviewfragment.pullToRefreshWebView = null;
        findcorerefreshwebviewfragment.tabIndexEditionTextView = null;
        findcorerefreshwebviewfragment.titleBar = null;
    }
}
