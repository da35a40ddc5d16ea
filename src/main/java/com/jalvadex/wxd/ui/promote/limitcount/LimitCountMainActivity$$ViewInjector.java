/*
 * Binds the state views and the pull-to-refresh list of LimitCountMainActivity. inject looks up
 * each id in source, casts where the field has a specific widget type and stores it, and reset
 * clears the same seven fields. That activity's onCreate uses pull_refresh_ListView right after
 * setContentView, so these fields must be filled before that line runs.
 */
package com.jalvadex.wxd.ui.promote.limitcount;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LimitCountMainActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder,
                              LimitCountMainActivity activity, Object source) {
        activity.page_deal_loading = ((LinearLayout) finder.findRequiredView(source, 2131427934, "field 'page_deal_loading'"));
        activity.page_deal_nodata = ((LinearLayout) finder.findRequiredView(source, 2131427935, "field 'page_deal_nodata'"));
        // These two fields are declared as plain View, so no cast is applied and any widget type
        // in the layout is accepted.
        activity.page_deal_nodata_common = finder.findRequiredView(source, 2131427936, "field 'page_deal_nodata_common'");
        activity.page_deal_nodata_limit_time = finder.findRequiredView(source, 2131427939, "field 'page_deal_nodata_limit_time'");
        activity.page_deal_err = ((LinearLayout) finder.findRequiredView(source, 2131427941, "field 'page_deal_err'"));
        activity.page_deal_nodata_tv = ((TextView) finder.findRequiredView(source, 2131427937, "field 'page_deal_nodata_tv'"));
        activity.pull_refresh_ListView = ((PullToRefreshListView) finder.findRequiredView(source, 2131427640, "field 'pull_refresh_ListView'"));
    }

    public static void reset(LimitCountMainActivity activity) {
        activity.page_deal_loading = null;
        activity.page_deal_nodata = null;
        activity.page_deal_nodata_common = null;
        activity.page_deal_nodata_limit_time = null;
        activity.page_deal_err = null;
        activity.page_deal_nodata_tv = null;
        activity.pull_refresh_ListView = null;
    }
}
