/*
 * Binds the views of LimitTimeMainActivity's layout to its package-private fields, and clears them
 * again. inject looks up each view by id and casts it to the field's type. reset sets the same
 * seven fields back to null.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LimitTimeMainActivity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted field name when the id is absent from source, and a
     * view of another type fails the cast, so the layout and the field types must match.
     */
    public static void inject(Finder finder, final com.jalvadex.wxd.ui.promote.limittime.LimitTimeMainActivity target, Object source) {
        target.page_deal_loading = (LinearLayout) finder.findRequiredView(source, 2131427934, "field 'page_deal_loading'");
        target.page_deal_nodata = (LinearLayout) finder.findRequiredView(source, 2131427935, "field 'page_deal_nodata'");
        target.page_deal_nodata_common = finder.findRequiredView(source, 2131427936, "field 'page_deal_nodata_common'");
        target.page_deal_nodata_limit_time = finder.findRequiredView(source, 2131427939, "field 'page_deal_nodata_limit_time'");
        target.page_deal_err = (LinearLayout) finder.findRequiredView(source, 2131427941, "field 'page_deal_err'");
        target.page_deal_nodata_tv = (TextView) finder.findRequiredView(source, 2131427937, "field 'page_deal_nodata_tv'");
        target.pull_refresh_ListView = (PullToRefreshListView) finder.findRequiredView(source, 2131427640, "field 'pull_refresh_ListView'");
    }

    /**
     * After reset the fields are null, so nothing may touch them until inject runs again.
     */
    public static void reset(com.jalvadex.wxd.ui.promote.limittime.LimitTimeMainActivity target) {
        target.page_deal_loading = null;
        target.page_deal_nodata = null;
        target.page_deal_nodata_common = null;
        target.page_deal_nodata_limit_time = null;
        target.page_deal_err = null;
        target.page_deal_nodata_tv = null;
        target.pull_refresh_ListView = null;
    }
}
